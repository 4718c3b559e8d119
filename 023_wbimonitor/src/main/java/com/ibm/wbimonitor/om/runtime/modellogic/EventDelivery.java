/*
 * Feeds the inherited delivery logic with model-specific pieces through protected methods.
 * handleConfig stores the config once for the whole class and sets per-instance logging and
 * error-handling fields. getMonitoringModel hands each thread its own model object, and two
 * getters return XPath compilers built once when the class loads.
 * getFragmentEntryPersistenceManager creates one shared manager on first request from whatever
 * config ConfigHolder holds, and in this class only handleConfig stores a config there. Class
 * loading builds sixty-eight prefix maps and matching XPath contexts and compiles them as one
 * batch, then compiles a second batch of two expressions over each event's extension name and
 * creation time.
 */
package com.ibm.wbimonitor.om.runtime.modellogic;

import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManagerFactory;
import com.ibm.wbimonitor.om.runtime.ConfigHolder;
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
 * Event delivery for the MortgageLendingBAM model: supplies the configuration,
 * the per-thread monitoring model, the compiled event XPaths and the fragment
 * entry persistence manager to the base delivery logic.
 */
public class EventDelivery extends EventDeliveryBase  {

   /**
    * Public constant text that nothing in this class reads; it only has to stay a compile-time
    * String constant.
    */
   public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

   /**
    * Name of the static logger, which differs from the name handleConfig gives the instance
    * logger, so errors from class loading and errors from delivery are logged under different
    * names.
    */
   private static final String LOGGER_NAME =
      "com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.runtime.moderator.EventDeserializerSerialMT";
   /**
    * Field initializers and static blocks run in textual order, and this field comes before every
    * static block, so it is ready when the compile-error paths further down use it. The second
    * argument names the resource bundle used to localise messages, the same bundle handleConfig
    * passes for the instance logger.
    */
   private static final Logger LOGGER =
     Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

   /**
    * A fixed serialVersionUID keeps the serialized form's version the same when the class body
    * changes, instead of letting Java compute a new one from the class structure.
    */
   public static final long serialVersionUID = 610L;

   /**
    * Overrides only to delegate to the base class; a CreateException from the base passes straight
    * through to the container.
    */
   @Override
   public void ejbCreate() throws CreateException {
      super.ejbCreate();
   }

   /**
    * Static, so one flag serves every instance of this class. It starts false and flips to true on
    * the first handleConfig call, after which no instance stores a config again.
    */
   private static boolean isConfigSet = false;

   /**
    * Sets the config object to use
    */
   protected void handleConfig(Config config) {
      // Only the first handleConfig call made through any instance stores its Config. Every later
      // call skips this block even when it passes a different Config object.
      if (!isConfigSet) {
         // getFragmentEntryPersistenceManager reads this stored config later, so a manager created
         // before this line runs would be built from whatever ConfigHolder held at that moment.
         ConfigHolder.setConfig(config);
         // The flag is set after the store, so if setConfig throws, the flag stays false and the
         // next call tries to store again.
         isConfigSet = true;
      }

      // Assigns an inherited field on every call, not only the first, so each instance gets its
      // delivery logger name even when the shared config was already stored.
      this.loggerName =
         "com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.runtime.delivery.EventDelivery";
      // Rebuilt on each call. Logger.getLogger returns the same logger object for the same name,
      // so repeated calls do not create new loggers, and the bundle lets message keys resolve to
      // localised text.
      logger = Logger.getLogger(this.loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

      // Read from the Config passed to this call, unlike the stored config, so this inherited flag
      // follows the latest Config given to this instance even after the one-time store is done.
      treatHardExceptionsAsSoft = config.treatHardExceptionsAsSoft();
   }

   /**
    * Returns the MonitoringModel of the current thread, creating it on first use.
    */
   // one MonitoringModel per thread, reused across calls on that thread
   private static final ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<MonitoringModel>();
   /**
    * Repeated calls on one thread return the same object, and each other thread gets its own, so
    * this method never hands one thread's model to another. Nothing here removes the entry, so a
    * pooled thread keeps its model across unrelated deliveries until the thread ends.
    */
   protected MonitoringModel getMonitoringModel() {
      // Yields null the first time a given thread calls this method, because the ThreadLocal has
      // no initial value.
      MonitoringModel result = tlMM.get();
      // The first call on each thread takes this branch and builds the model; every later call on
      // that thread skips it.
      if (result == null) {
    	  // Fully qualified because the simple name MonitoringModel is already taken by the
    	  // imported type from another package; this is a separate class whose instances are
    	  // assigned to that imported type.
    	  result = new com.ibm.wbimonitor.MonitoringModel();
          // Storing the new model makes the next call on this thread find it in get and reuse it
          // instead of building another.
          tlMM.set(result);
      }
      // On the first call this is the new model and afterwards the stored one; it is never null
      // here.
      return result;
   }
   
   /**
    * Set once by the large static block below; if compiling the sixty-eight expressions throws, it
    * keeps its default null for the life of the class.
    */
   private static XPathCompiler xpathCompiler;

   /**
    * Final fixes only the reference; the HashMap itself stays mutable and public. Maps 1 to 3 hold
    * just the cbe prefix because contexts 1 to 3 use no mor-qualified steps.
    */
   public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
   static {
      // The URI constructor declares a checked exception, which a static initializer may not let
      // escape, so it is caught here. If parsing ever failed, the prefix would be absent from the
      // map and nothing would be logged.
      try { namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations2 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations3 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
   }
   /**
    * From map 4 on, each map binds both cbe and mor, because every context from 4 on has steps
    * qualified by mor as well as by cbe.
    */
   public static final Map<String, URI> namespaceDeclarations4 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      // Same pattern as the cbe line: a failed parse leaves only the mor entry missing, and the
      // other entry is still stored because each put has its own try.
      try { namespaceDeclarations4.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations5 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations5.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations6 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations6.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations7 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations7.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations8 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations8.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations9 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations9.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations10 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations10.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations11 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations11.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations12 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations12.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations13 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations13.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations14 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations14.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations15 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations15.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations16 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations16.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations17 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations17.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations18 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations18.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations19 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations19.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations20 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations20.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations21 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations21.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations22 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations22.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations23 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations23.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations24 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations24.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations25 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations25.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }

   /**
    * Each numbered map is a separate HashMap instance even where entries are identical, so
    * changing one map object leaves every other map untouched.
    */
   public static final Map<String, URI> namespaceDeclarations26 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations26.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations26.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }

   public static final Map<String, URI> namespaceDeclarations27 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations27.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations27.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }

   public static final Map<String, URI> namespaceDeclarations28 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations28.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations28.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }

   public static final Map<String, URI> namespaceDeclarations29 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations29.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations29.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }

   public static final Map<String, URI> namespaceDeclarations30 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations30.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations30.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations31 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations31.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations31.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations32 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations32.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations32.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations33 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations33.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations33.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations34 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations34.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations34.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations35 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations35.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations35.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations36 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations36.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations36.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations37 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations37.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations37.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations38 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations38.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations38.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations39 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations39.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations39.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations40 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations40.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations40.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations41 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations41.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations41.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations42 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations42.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations42.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations43 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations43.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations43.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations44 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations44.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations44.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations45 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations45.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations45.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations46 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations46.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations46.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations47 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations47.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations47.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations48 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations48.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations48.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations49 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations49.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations49.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations50 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations50.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations50.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations51 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations51.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations51.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations52 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations52.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations52.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations53 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations53.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations53.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations54 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations54.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations54.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations55 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations55.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations55.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations56 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations56.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations56.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations57 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations57.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations57.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations58 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations58.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations58.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations59 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations59.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations59.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations60 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations60.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations60.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations61 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations61.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations61.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations62 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations62.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations62.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations63 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations63.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations63.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations64 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations64.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations64.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations65 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations65.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations65.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations66 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations66.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations66.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations67 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations67.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations67.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   public static final Map<String, URI> namespaceDeclarations68 = new HashMap<String, URI>();
   static {
      try { namespaceDeclarations68.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
      try { namespaceDeclarations68.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {}
   }
   /**
    * These field initializers come after all the map static blocks, so every map is filled before
    * the context built from it is created. Context 1 reads globalInstanceId only from the first
    * CommonBaseEvent, through the [1] predicate. The third argument is the same string for all
    * sixty-eight contexts and for the two time-based ones.
    */
   public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1),  "MortgageLendingBAM 2007-05-03T10:08:00");
   /**
    * Like context 1, this reads the first CommonBaseEvent only; the time-based batch further down
    * reads the same attribute with no position predicate.
    */
   public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2),  "MortgageLendingBAM 2007-05-03T10:08:00");
   /**
    * The third and last context with a [1] predicate; it pairs with the second time-based
    * expression, which reads creationTime from every CommonBaseEvent.
    */
   public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations4),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:underwritingComplete/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations5),  "MortgageLendingBAM 2007-05-03T10:08:00");
   /**
    * Paths for one event element are spread through the numbering: loanApplicationUpload is read
    * by contexts 6, 9, 21, 22 and 23 (loanOfficer, eventName, dateStarted, loanNumber,
    * loanAmount).
    */
   public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationUpload/mor:loanOfficer/text()", new NamespaceContextImpl(namespaceDeclarations6),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:print72HourDocs/mor:dateCompleted/text()", new NamespaceContextImpl(namespaceDeclarations7),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:processorValidatorComplete/mor:dateCompleted/text()", new NamespaceContextImpl(namespaceDeclarations8),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationUpload/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations9),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:closingComplete/mor:dateCompleted/text()", new NamespaceContextImpl(namespaceDeclarations10),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:mortgageLendingProcessStart/mor:loanOfficer/text()", new NamespaceContextImpl(namespaceDeclarations11),  "MortgageLendingBAM 2007-05-03T10:08:00");
   /**
    * loanApplicationFailure is read by contexts 12, 52, 60, 61, 65 and 67, covering loanNumber,
    * eventName, both dates, loanOfficer and reason.
    */
   public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationFailure/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations12),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationComplete/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations13),  "MortgageLendingBAM 2007-05-03T10:08:00");
   /**
    * shippingComplete is read by contexts 14, 30, 31, 46 and 56, for loanAmount, both dates,
    * eventName and loanNumber; it is one of only two event elements with a loanAmount path.
    */
   public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:shippingComplete/mor:loanAmount/text()", new NamespaceContextImpl(namespaceDeclarations14),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:fundingComplete/mor:dateCompleted/text()", new NamespaceContextImpl(namespaceDeclarations15),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:fundingComplete/mor:dateStarted/text()", new NamespaceContextImpl(namespaceDeclarations16),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:closingComplete/mor:dateStarted/text()", new NamespaceContextImpl(namespaceDeclarations17),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:mortgageLendingProcessStart/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations18),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:automatedLoanSetupComplete/mor:dateCompleted/text()", new NamespaceContextImpl(namespaceDeclarations19),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:automatedLoanSetupComplete/mor:dateStarted/text()", new NamespaceContextImpl(namespaceDeclarations20),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationUpload/mor:dateStarted/text()", new NamespaceContextImpl(namespaceDeclarations21),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext22 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationUpload/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations22),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext23 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationUpload/mor:loanAmount/text()", new NamespaceContextImpl(namespaceDeclarations23),  "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext24 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations24),  "MortgageLendingBAM 2007-05-03T10:08:00");
   /**
    * feeVariationVerification is read by contexts 25, 26, 38, 51, 62, 63 and 66; its actualFees
    * and POSFees fields are read by no other context.
    */
   public static final XPathAndNamespaceContext xpathAndNamespaceContext25 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/mor:actualFees/text()", new NamespaceContextImpl(namespaceDeclarations25), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext26 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/mor:POSFees/text()", new NamespaceContextImpl(namespaceDeclarations26), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext27 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:processorValidatorComplete/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations27), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext28 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:mortgageLendingProcessStart/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations28), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext29 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:underwritingComplete/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations29), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext30 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:shippingComplete/mor:dateCompleted/text()", new NamespaceContextImpl(namespaceDeclarations30), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext31 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:shippingComplete/mor:dateStarted/text()", new NamespaceContextImpl(namespaceDeclarations31), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext32 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:processorValidatorComplete/mor:dateStarted/text()", new NamespaceContextImpl(namespaceDeclarations32), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext33 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:closingComplete/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations33), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext34 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:underwritingComplete/mor:dateCompleted/text()", new NamespaceContextImpl(namespaceDeclarations34), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext35 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:underwritingComplete/mor:dateStarted/text()", new NamespaceContextImpl(namespaceDeclarations35), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext36 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationComplete/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations36), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext37 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:mortgageLendingProcessStart/mor:dateStarted/text()", new NamespaceContextImpl(namespaceDeclarations37), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext38 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations38), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext39 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:automatedLoanSetupComplete/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations39), "MortgageLendingBAM 2007-05-03T10:08:00");
   /**
    * XPath names are case-sensitive, so the child element mor:NTBStatus read here is distinct from
    * its parent mor:ntbStatus. ntbStatus is read by contexts 4, 24, 40, 57, 59, 64 and 68.
    */
   public static final XPathAndNamespaceContext xpathAndNamespaceContext40 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/mor:NTBStatus/text()", new NamespaceContextImpl(namespaceDeclarations40), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext41 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:print72HourDocs/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations41), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext42 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:postClosingComplete/mor:dateCompleted/text()", new NamespaceContextImpl(namespaceDeclarations42), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext43 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:postClosingComplete/mor:dateStarted/text()", new NamespaceContextImpl(namespaceDeclarations43), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext44 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:closingComplete/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations44), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext45 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:postClosingComplete/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations45), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext46 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:shippingComplete/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations46), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext47 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:fundingComplete/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations47), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext48 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:processorValidatorComplete/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations48), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext49 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:automatedLoanSetupComplete/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations49), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext50 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:print72HourDocs/mor:dateStarted/text()", new NamespaceContextImpl(namespaceDeclarations50), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext51 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations51), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext52 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationFailure/@mor:eventName", new NamespaceContextImpl(namespaceDeclarations52), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext53 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:print72HourDocs/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations53), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext54 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:postClosingComplete/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations54), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext55 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:fundingComplete/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations55), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext56 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:shippingComplete/mor:loanNumber/text()", new NamespaceContextImpl(namespaceDeclarations56), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext57 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/mor:loanOfficer/text()", new NamespaceContextImpl(namespaceDeclarations57), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext58 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:print72HourDocs/mor:loanOfficer/text()", new NamespaceContextImpl(namespaceDeclarations58), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext59 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/mor:dateStarted/text()", new NamespaceContextImpl(namespaceDeclarations59), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext60 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationFailure/mor:dateStarted/text()", new NamespaceContextImpl(namespaceDeclarations60), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext61 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationFailure/mor:dateCompleted/text()", new NamespaceContextImpl(namespaceDeclarations61), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext62 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/mor:dateCompleted/text()", new NamespaceContextImpl(namespaceDeclarations62), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext63 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/mor:loanOfficer/text()", new NamespaceContextImpl(namespaceDeclarations63), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext64 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/mor:dateCompleted/text()", new NamespaceContextImpl(namespaceDeclarations64), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext65 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationFailure/mor:loanOfficer/text()", new NamespaceContextImpl(namespaceDeclarations65), "MortgageLendingBAM 2007-05-03T10:08:00");
   public static final XPathAndNamespaceContext xpathAndNamespaceContext66 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/mor:dateStarted/text()", new NamespaceContextImpl(namespaceDeclarations66), "MortgageLendingBAM 2007-05-03T10:08:00");
   /**
    * Only two contexts read a reason field: this one under loanApplicationFailure and the next one
    * under ntbStatus.
    */
   public static final XPathAndNamespaceContext xpathAndNamespaceContext67 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationFailure/mor:reason/text()", new NamespaceContextImpl(namespaceDeclarations67), "MortgageLendingBAM 2007-05-03T10:08:00");
   /**
    * Last of the sixty-eight contexts. Adding a context means a new map, a new field and a new add
    * call in the block below, or the compiler never sees it.
    */
   public static final XPathAndNamespaceContext xpathAndNamespaceContext68 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/mor:reason/text()", new NamespaceContextImpl(namespaceDeclarations68), "MortgageLendingBAM 2007-05-03T10:08:00");

   static {
      // Runs after every context field above is initialised, because static initialisers run in
      // textual order; moving this block higher would add nulls to the list.
      List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();
      // Contexts are added in numeric order, so context n sits at list index n minus one; for
      // example context 40, the NTBStatus path, is at index 39.
      xpathsCompiled.add(xpathAndNamespaceContext1);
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
      xpathsCompiled.add(xpathAndNamespaceContext39);
      xpathsCompiled.add(xpathAndNamespaceContext40);
      xpathsCompiled.add(xpathAndNamespaceContext41);
      xpathsCompiled.add(xpathAndNamespaceContext42);
      xpathsCompiled.add(xpathAndNamespaceContext43);
      xpathsCompiled.add(xpathAndNamespaceContext44);
      xpathsCompiled.add(xpathAndNamespaceContext45);
      xpathsCompiled.add(xpathAndNamespaceContext46);
      xpathsCompiled.add(xpathAndNamespaceContext47);
      xpathsCompiled.add(xpathAndNamespaceContext48);
      xpathsCompiled.add(xpathAndNamespaceContext49);
      xpathsCompiled.add(xpathAndNamespaceContext50);
      xpathsCompiled.add(xpathAndNamespaceContext51);
      xpathsCompiled.add(xpathAndNamespaceContext52);
      xpathsCompiled.add(xpathAndNamespaceContext53);
      xpathsCompiled.add(xpathAndNamespaceContext54);
      xpathsCompiled.add(xpathAndNamespaceContext55);
      xpathsCompiled.add(xpathAndNamespaceContext56);
      xpathsCompiled.add(xpathAndNamespaceContext57);
      xpathsCompiled.add(xpathAndNamespaceContext58);
      xpathsCompiled.add(xpathAndNamespaceContext59);
      xpathsCompiled.add(xpathAndNamespaceContext60);
      xpathsCompiled.add(xpathAndNamespaceContext61);
      xpathsCompiled.add(xpathAndNamespaceContext62);
      xpathsCompiled.add(xpathAndNamespaceContext63);
      xpathsCompiled.add(xpathAndNamespaceContext64);
      xpathsCompiled.add(xpathAndNamespaceContext65);
      xpathsCompiled.add(xpathAndNamespaceContext66);
      xpathsCompiled.add(xpathAndNamespaceContext67);
      // The list now holds exactly sixty-eight entries, which also makes it non-empty for the
      // separator trimming in the error path.
      xpathsCompiled.add(xpathAndNamespaceContext68);
      // Compilation happens inside the class's static initialisation. The catch means a failure
      // here does not stop the class from loading; it only leaves the compiler unset.
      try {
         // All expressions are compiled in one constructor call, so a single bad expression leaves
         // the whole batch uncompiled and getXPathCompiler then returns null.
         xpathCompiler = new XPathCompiler(xpathsCompiled);
      } catch (Exception e) {
         // The message lists every expression because the caught exception is not traced back to
         // the one that failed.
         String allPaths = "";
         for (XPathAndNamespaceContext xpathAndNC: xpathsCompiled) {
            // Builds the list by repeated string concatenation over the sixty-eight toString
            // results, which only happens on this failure path.
            allPaths += (xpathAndNC.toString() + "; ");
         }
         // Removes the trailing separator. For two entries whose toString is "A" and "B", the loop
         // gives "A; B; " (length 6), and substring(0, 4) leaves "A; B". The list is never empty
         // here, so the length is at least 2 and the end index cannot go negative.
         allPaths = allPaths.substring(0,allPaths.length() - 2);
         // Guards only the final message concatenation; the path list above has already been built
         // whether or not SEVERE is enabled.
         if (LOGGER.isLoggable(Level.SEVERE)) {
            // Passes the logger-name string as the source class and "static initializer" as the
            // source method, so these entries point at this block rather than at a method.
            LOGGER.logp(Level.SEVERE, "com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.runtime.moderator.EventDeserializerSerialMT","static initializer", "Error compiling XPaths "+allPaths+": "+e.getLocalizedMessage());
         }
      }


   }

   /**
    * A separate prefix map for the time-based expressions, holding only cbe, because neither of
    * them uses a mor-qualified step.
    */
   public static final Map<String, URI> namespaceDeclarationsTimeCheckEvent = new HashMap<String, URI>();
   static {
      // As with the numbered maps, a failed URI parse would leave the map empty and go unreported.
      try { namespaceDeclarationsTimeCheckEvent.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {}
   }
   /**
    * Declared after the main batch and set by the next block. Like the main compiler, it stays
    * null if compiling throws.
    */
   private static XPathCompiler xpathCompilerForTimeBased;
   static {
      // Holds just two expressions; they are built inline and are not exposed as fields like the
      // numbered contexts.
      List<XPathAndNamespaceContext> xpathsCompiledForTimeBased = new ArrayList<XPathAndNamespaceContext>();
      // Unlike context 2, there is no [1] predicate, so this matches the extensionName attribute
      // of every CommonBaseEvent in the document, not just the first one.
      xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName", new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "MortgageLendingBAM 2007-05-03T10:08:00"));
      // The counterpart of context 3 without the position predicate. Both time-based contexts wrap
      // the one shared map in separate NamespaceContextImpl objects.
      xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime", new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "MortgageLendingBAM 2007-05-03T10:08:00"));
      try {
    	  // A failure here is independent of the main batch: either compiler can be null while the
    	  // other is set.
    	  xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);
      } catch (Exception e) {
         // Same message building as the main batch, but over only the two time-based expressions.
         String allPathsForTimeBased = "";
         for (XPathAndNamespaceContext xpathAndNC: xpathsCompiledForTimeBased) {
        	 allPathsForTimeBased += (xpathAndNC.toString() + "; ");
         }
         // With two entries the loop always ends in "; ", and this cut removes it, as in the
         // worked example for the main batch.
         allPathsForTimeBased = allPathsForTimeBased.substring(0,allPathsForTimeBased.length() - 2);
         if (LOGGER.isLoggable(Level.SEVERE)) {
            // Uses the same source-class string and method name as the main batch, so the two
            // failures are told apart only by the paths listed in the message.
            LOGGER.logp(Level.SEVERE, "com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.runtime.moderator.EventDeserializerSerialMT","static initializer", "Error compiling XPaths "+allPathsForTimeBased+": "+e.getLocalizedMessage());
         }
      }
   }

   /**
    * Returns the static compiler, so every instance and thread shares one object; after a compile
    * failure this returns null.
    */
   protected XPathCompiler getXPathCompiler() {
      return xpathCompiler;
   }
   /**
    * Same sharing as getXPathCompiler, over the two-expression batch; null if that batch failed to
    * compile.
    */
   protected XPathCompiler getXPathCompilerForTimeBased() {
      return xpathCompilerForTimeBased;
   }

   /**
    * Cached instance.
    */

   private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;


   /**
    * Creates the instance lazily on first use.
    */

   protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager()
      throws NamingException {
      // Locks on the class object because the cached field is static; a lock on this instance
      // would not stop another instance from creating a second manager at the same time.
      synchronized (EventDelivery.class) {
         // Checked inside the lock, so when several threads arrive at once only the first creates
         // the manager, and the rest see it already set.
         if (fragmentEntryPersistenceManager == null) {
            // Built from whatever config ConfigHolder holds right now, with the fixed second
            // argument. If the factory throws NamingException, the field stays null, the exception
            // reaches the caller, and the next call tries again.
            fragmentEntryPersistenceManager =
               FragmentEntryPersistenceManagerFactory.create(
                  ConfigHolder.getConfig(),
                  "MORTGAGELENDINGBAM");
         }
         // Read under the same lock that guards the write, so every caller sees the manager set by
         // whichever thread created it.
         return fragmentEntryPersistenceManager;
      }
   }
}
