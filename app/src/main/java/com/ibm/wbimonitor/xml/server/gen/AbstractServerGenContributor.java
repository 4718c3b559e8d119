package com.ibm.wbimonitor.xml.server.gen;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * This is the base class for all Monitor server generator contributors.
 * Sub-contributors are loaded from the "Contributor" extension point of the
 * plug-in returned by getPluginID().
 * 
 * The classname attribute of each extension element must point to a class that
 * implements IServerGenContributor.
 */

public abstract class AbstractServerGenContributor implements
        IServerGenContributor {

    /**
     * copyright string
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
    /**
     * Entries are filtered by isLoggable before building message strings, so FINEST text costs
     * nothing when disabled.
     */
    private static Logger logger=Logger.getLogger(AbstractServerGenContributor.class.getName());

    /**
     * Set by setup(). generate() reads it on its first lines, before the try block, so setup()
     * must run before generate().
     */
    protected IServerGeneratorContext generatorContext = null;
    /**
     * Filled by loadContributors() in extension registry order. callContributors() and the merge
     * methods walk it in that same order.
     */
    protected List<IServerGenContributor> contributors = new LinkedList<IServerGenContributor>();
    /**
     * Becomes true only after every extension element has loaded and had setup() called. A load
     * failure leaves it false.
     */
    private boolean contributorsLoaded = false;
   
    /**
     * This is the main work method of the generator.  The generator
     * will iterate the monitoring contexts and call generateForMC().
     * This default implementation will call sub-contributors after iterating
     * all monitoring contexts.  
     * 
     */
    public void generate(MonitorDetailsModelType mm,
            IProgressMonitor progressMonitor)
            throws ServerGeneratorException {
    	logger.entering(this.getClass().getName(), "generate");
        // Runs outside the try block, so if it throws, generationTearDown is not called and the
        // monitor never gets beginTask.
        generationSetup(mm);
        Collection<MonitoringContextType> monitoringContexts = ModelUtil.getAllMonitoringContexts(mm);
        Collection<KPIContextType> kpiContexts = ModelUtil.getAllKPIContexts(generatorContext.getModelResource());
        // KPI generation is all or nothing. If any KPI context has a non-empty trigger or inbound
        // event list, every KPI context goes to generateForKC, including ones with neither.
        boolean kpiCodeGen=false;
        for (KPIContextType kc : ModelUtil.getAllKPIContexts(generatorContext.getModelResource())) {
        	 if ((kc.getTrigger() != null && !kc.getTrigger().isEmpty()) || (kc.getInboundEvent()!=null && !kc.getInboundEvent().isEmpty())) {
        		 kpiCodeGen=true;
        	 }
        }
                
        try {
        	// Ten ticks each for contributor loading, every MC, every KC (only when kpiCodeGen),
        	// the MM step and the contributor calls. With 3 MCs and 2 KCs this is 10+30+20+10+10 =
        	// 80 when kpiCodeGen is set, and 60 when it is not.
        	int ticks = 10+(10 * monitoringContexts.size()) + ((kpiCodeGen)?10 * kpiContexts.size():0)  + 10 + 10;//defn ext, mm, contributors
        	progressMonitor.beginTask(Messages.getMsg("progressMonitor.msg.0007", this.getClass().getName()), ticks);
            // Contributors are loaded at most once per instance, and later runs reuse the same
            // list.
            if (!contributorsLoaded) {
                loadContributors(new SubProgressMonitor(progressMonitor, 10));
            } else {
            	// Consume the 10 ticks reserved for loading so the worked total still matches the
            	// ticks given to beginTask.
            	progressMonitor.worked(10);//defn ext
            }

            if (progressMonitor.isCanceled())
        		throw new OperationCanceledException();

            // Cancellation is polled only between units of work. A unit already started runs to
            // completion unless it checks its own sub-monitor.
            for (MonitoringContextType mc: monitoringContexts) {
                if (logger.isLoggable(Level.FINEST)) {
                	logger.logp(Level.FINEST, this.getClass().getName(), "generate", "calling generator for MC: " + mc.getId());
                }
                if (progressMonitor.isCanceled())
            		throw new OperationCanceledException();
                progressMonitor.setTaskName(Messages.getMsg("progressMonitor.msg.0002", mc.getId(), this.getClass().getName()));
                generateForMC(mc, new SubProgressMonitor(progressMonitor, 10));
            }
            
            if (kpiCodeGen) {
                for (KPIContextType kc: kpiContexts) {
                    
                    if (logger.isLoggable(Level.FINEST)) {
                    	logger.logp(Level.FINEST, this.getClass().getName(), "generate", "calling generator for KC: " + kc.getId());
                    }
                    if (progressMonitor.isCanceled())
                		throw new OperationCanceledException();
                    progressMonitor.setTaskName(Messages.getMsg("progressMonitor.msg.0003", kc.getId(), this.getClass().getName()));
                    generateForKC(kc, new SubProgressMonitor(progressMonitor, 10));
                }
            }

            progressMonitor.setTaskName(Messages.getMsg("progressMonitor.msg.0004", mm.getId(), this.getClass().getName()));
            // Runs after every MC and KC so aggregate artifacts can cover all of them.
            generateForMM(mm, new SubProgressMonitor(progressMonitor, 10));

            if (progressMonitor.isCanceled())
        		throw new OperationCanceledException();

            // Contributors run last, after this generator's own artifacts are produced.
            callContributors(new SubProgressMonitor(progressMonitor, 10));

            if (progressMonitor.isCanceled())
        		throw new OperationCanceledException();

        } catch (OperationCanceledException oce) {
        	// Cancellation and generator errors pass through unchanged. Any other exception,
        	// including a ClassCastException from loading, is wrapped with the plug-in ID.
        	throw oce;
        } catch (ServerGeneratorException e) {
        	throw e;
        } catch (Exception e) {
        	throw new ServerGeneratorException(ExceptionMessages.getMsg(
                    ExceptionMessages.ERROR_DURING_GENERATION,
                    new Object[] { getPluginID() }), e);
        } finally {
        	// Runs on success, cancellation and failure alike. done() comes first so the monitor
        	// is closed even if teardown throws. An exception from teardown replaces any exception
        	// already propagating.
        	progressMonitor.done();
            generationTearDown(mm);
        }
    }
    
    /**
     * This is the setup code that is called once before MC's are iterated
     * @throws ServerGeneratorException
     */
    protected abstract void generationSetup(MonitorDetailsModelType mm) throws ServerGeneratorException;
    
    /**
     * This is the teardown code called once after MC's are iterated
     * @throws ServerGeneratorException
     */
    protected abstract void generationTearDown(MonitorDetailsModelType mm) throws ServerGeneratorException;
    
    /**
     * Generate any artifacts for a single MC.
     * @param mc The monitoring context to generator for
     * @param progressMonitor the progress monitor to use
     * @throws ServerGeneratorException
     */
    protected abstract void generateForMC(MonitoringContextType mc, IProgressMonitor progressMonitor) 
        throws ServerGeneratorException;

    /**
     * Generate any artifacts for a single KC.
     * @param mc The KPI context to generator for
     * @param progressMonitor the progress monitor to use
     * @throws ServerGeneratorException
     */
    protected abstract void generateForKC(KPIContextType mc, IProgressMonitor progressMonitor) 
        throws ServerGeneratorException;

    /**
     * Generate any artifacts for the entire monitoring model.  This is called
     * after all MC's and KC's have been iterated.  Do any aggregate (ejb-jar.xml, etc)
     * processing here.
     * 
     * @param mm The mm to generator for
     * @param progressMonitor the progress monitor to use
     * @throws ServerGeneratorException
     */
    protected abstract void generateForMM(MonitorDetailsModelType mm, IProgressMonitor progressMonitor) 
        throws ServerGeneratorException;
        
    /**
     * Returns the name of the class containing any expression logic for this
     * monitoring context
     * @param mc the monitoring context
     * @return the classname containing the TX logic, or null if not applicable
     * @throws ServerGeneratorException
     */
    protected String getClassnameOfMCEELogic(MonitoringContextType mc) throws ServerGeneratorException {
        // By default an MC has no expression logic class, so it adds nothing to the merged map.
        return null;
    }
    
    
    /**
     * Returns the name of the class containing any expression logic for this
     * KPI context
     * @param mc the KPI context
     * @return the classname containing the TX logic, or null if not applicable
     * @throws ServerGeneratorException
     */
    protected String getClassnameOfKPIEELogic(KPIContextType mc) throws ServerGeneratorException {
        return null;
    }
    
    /**
     * Collects the non-null names from getClassnameOfMCEELogic. Returns null rather than an empty
     * list when there are none, so the caller adds no entry for this class.
     */
    private List<String> getClassnamesOfMCEELogic(IServerGeneratorContext generatorContext) throws ServerGeneratorException {
        List<String> ret = new LinkedList<String>();
        
        List<MonitoringContextType> allMCs = ModelUtil.getAllMonitoringContexts(generatorContext.getMonitoringModel());
        // Reverses, in place, the list ModelUtil returned. The names therefore appear in the
        // reverse of ModelUtil's MC order.
        Collections.reverse(allMCs);
        for (MonitoringContextType mc: allMCs) {
            if (logger.isLoggable(Level.FINEST)) {
            	logger.logp(Level.FINEST, this.getClass().getName(), "getClassNamesOfMCEELogic", "calling generator for " + mc.getId());
            }
            String classname = getClassnameOfMCEELogic(mc);
            if (classname != null)
                ret.add(classname);
        }
        
        if (ret.isEmpty())
            return null;
        return ret;
    }
    
    /**
     * Same rules as the MC variant, but in ModelUtil's KPI order without reversing.
     */
    private List<String> getClassnamesOfKPIEELogic(IServerGeneratorContext generatorContext) throws ServerGeneratorException {
        List<String> ret = new LinkedList<String>();
        
        for (KPIContextType kc: ModelUtil.getAllKPIContexts(generatorContext.getModelResource())) {
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, this.getClass().getName(), "getClassNamesOfMCEELogic", "calling generator for " + kc.getId());
            }
            String classname = getClassnameOfKPIEELogic(kc);
            if (classname != null)
                ret.add(classname);
        }
        
        if (ret.isEmpty())
            return null;
        return ret;
    }
    
    /**
     * Default implementation which will call all registered contributors
     * and combine in to a single output map.  Final override should call
     * this method so that all contributors are invoked.
     */
    public Map<String, List<String>> getClassnamesOfAllMCEELogic(
            IServerGeneratorContext generatorContext)
           throws ServerGeneratorException {
        
        // May be called outside generate(), so contributors are loaded here on demand, without
        // progress reporting.
        if (!contributorsLoaded)
            loadContributors(new NullProgressMonitor());
        Map<String, List<String>> ret = new HashMap<String, List<String>>();
        
        for (IServerGenContributor contributor: contributors) {
            if (logger.isLoggable(Level.FINEST)) {
            	logger.logp(Level.FINEST, this.getClass().getName(), "getClassNamesOfAllMCEELogic", "getting results from " + contributor.getClass().getName());
            }
            // Relies on each contributor returning a map, as the interface requires. A null result
            // would throw here.
            Map<String, List<String>> currResult = contributor.getClassnamesOfAllMCEELogic(generatorContext);
            Set<Map.Entry<String, List<String>>> currEntrySet = currResult.entrySet();
            for (Map.Entry<String, List<String>> currEntry: currEntrySet) {
                // put overwrites, so on a duplicate key the later contributor in the list wins.
                ret.put(currEntry.getKey(), currEntry.getValue());
            }
        }
        
        // This class's own entry is keyed by its runtime class name and put last. It replaces any
        // contributor entry under the same key.
        List<String> currClassnames = getClassnamesOfMCEELogic(generatorContext);
        if (currClassnames != null)
            ret.put(this.getClass().getName(), currClassnames);
        
        return ret;
    }
    
    /**
     * Default implementation which will call all registered contributors
     * and combine in to a single output map.  Final override should call
     * this method so that all contributors are invoked.
     */
    public Map<String, List<String>> getClassnamesOfAllKPIEELogic(
            IServerGeneratorContext generatorContext)
           throws ServerGeneratorException {
        
        // Mirrors getClassnamesOfAllMCEELogic for KPI contexts, with the same load, ordering and
        // overwrite rules.
        if (!contributorsLoaded)
            loadContributors(new NullProgressMonitor());
        Map<String, List<String>> ret = new HashMap<String, List<String>>();
        
        for (IServerGenContributor contributor: contributors) {
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, this.getClass().getName(), "getClassNamesOfAllKPIEELogic", "getting results from " + contributor.getClass().getName());
            }
            Map<String, List<String>> currResult = contributor.getClassnamesOfAllKPIEELogic(generatorContext);
            Set<Map.Entry<String, List<String>>> currEntrySet = currResult.entrySet();
            for (Map.Entry<String, List<String>> currEntry: currEntrySet) {
                ret.put(currEntry.getKey(), currEntry.getValue());
            }
        }
        
        List<String> currClassnames = getClassnamesOfKPIEELogic(generatorContext);
        if (currClassnames != null)
            ret.put(this.getClass().getName(),currClassnames);
        
        return ret;
    }
    
    /**
     * Return the PluginID that you are a part of.  This is used to retrieve your
     * contributors.
     * @return the plug-id of your plug-in   
     */
    protected abstract String getPluginID();
    
    /**
     * Loads the registered contributors and calls setup() on each of them.
     */
    protected void loadContributors(IProgressMonitor progressMonitor)
            throws ServerGeneratorException {
    	logger.entering(this.getClass().getName(), "loadContributors");
        // find the plugin.xml registered providers
        IExtensionRegistry xreg = Platform.getExtensionRegistry();
        // Looks up the extension point "Contributor" declared by the plug-in from getPluginID().
        // If none is declared, the list stays empty and loading still counts as done.
        IExtensionPoint exPointn = xreg.getExtensionPoint(
        		getPluginID(),
                "Contributor");
        
        IConfigurationElement[] elements = (exPointn != null) 
            ? exPointn.getConfigurationElements()
            : new IConfigurationElement[0];

        logger.finest("Number of contributor elements : " + elements.length);
        contributors.clear();
        
        try {
        	// One tick per extension element.
        	progressMonitor.beginTask("", elements.length);
        for (IConfigurationElement element : elements) {        	
            if (logger.isLoggable(Level.FINEST)) {
            	logger.logp(Level.FINEST, this.getClass().getName(), "loadContributors", "loading element "+ element.getName());
            }
            // retrieve the class name of the IServerGenContributor.  Get
            // the object and assign it to the registered providers collection
            // so that they can be used later.
            try {                        
                // The classname attribute must name an IServerGenContributor. Any other class
                // raises ClassCastException, which is not caught here.
                IServerGenContributor contributor = (IServerGenContributor)
                    element.createExecutableExtension("classname");
                // Added before setup() runs, so a contributor whose setup throws stays in the
                // list.
                contributors.add(contributor);
                progressMonitor.setTaskName(Messages.getMsg("progressMonitor.msg.0005", contributor.getClass().getName()));
                // Each contributor receives this generator's context as it stands at load time.
                contributor.setup(generatorContext, new SubProgressMonitor(progressMonitor, 1));
            } catch (CoreException e) {
                logger.severe("Error loading contributor provider from \""
                                +element.getName()+"\".  Cause="+e.toString());
                if (logger.isLoggable(Level.FINE)) {
                	logger.logp(Level.FINE, this.getClass().getName(), "loadContributors", "Caused by:", (Throwable)e);
                }
                // The first element that fails aborts the remaining ones. Contributors already
                // added stay in the list.
                throw new ServerGeneratorException(ExceptionMessages.getMsg(
                                ExceptionMessages.ERROR_LOADING_CONTRIBUTOR, 
                                new Object[] {element.getName(), getPluginID()}), e);
            }	        
        }
        } finally {
            progressMonitor.done();
        }
        // Reached only when every element loaded without an exception.
        contributorsLoaded = true;
        logger.exiting(this.getClass().getName(), "loadContributors");
    }
    
    /**
     * Call the contributors
     * @param progressMonitor 
     * @throws ServerGeneratorException
     */
    protected void callContributors(IProgressMonitor progressMonitor) throws ServerGeneratorException {
    	logger.entering(this.getClass().getName(), "callContributors");
    	try {
    		// One tick per contributor.
    		progressMonitor.beginTask("", contributors.size());
    		for (IServerGenContributor contributor : contributors) {
    			if (logger.isLoggable(Level.FINEST)) {
    				logger.logp(Level.FINEST, this.getClass().getName(), "callContributors", "loading element "+ contributor.getClass().getName());
    			}
    			try {
    				progressMonitor.setTaskName(Messages.getMsg("progressMonitor.msg.0007", contributor.getClass().getName()));
    				// Each contributor gets the model from generatorContext, not the mm passed to
    				// generate().
    				contributor.generate(generatorContext.getMonitoringModel(), new SubProgressMonitor(progressMonitor, 1));
    			} finally {
    				// tearDown runs even when generate throws. That exception still ends the loop,
    				// so later contributors are not run.
    				progressMonitor.setTaskName(Messages.getMsg("progressMonitor.msg.0006", contributor.getClass().getName()));
                    contributor.tearDown(generatorContext);
    			}

    		}
    	} finally {
    		progressMonitor.done();
    	}

    	logger.exiting(this.getClass().getName(), "callContributors");
    }

    /**
     * Only stores the context and reports a single tick. Contributors are not loaded here.
     */
    public void setup(IServerGeneratorContext generatorContext, IProgressMonitor progressMonitor) throws ServerGeneratorException {
        this.generatorContext = generatorContext;
    	progressMonitor.beginTask("", 1);
        progressMonitor.worked(1);
        progressMonitor.done();
    }
    
}
