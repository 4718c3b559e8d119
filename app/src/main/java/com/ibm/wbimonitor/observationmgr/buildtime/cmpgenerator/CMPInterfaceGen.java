/*
 * Writes the Java source of a local EJB interface for one monitoring context through the
 * PrintWriter inherited from BaseGen. The constructor registers the imports that the emitted
 * signatures rely on, and generate(IOMContext) then writes the header and declares methods section
 * by section: event handlers, child finders, situation triggers, a deletion helper, metric
 * accessors, fixed lifecycle accessors, counters, timers, the monitored entity name, maps, parent
 * accessors and child getters. The private overloads for metrics, counters and timers print only
 * their own signatures. They rely on the caller to call indent before them and unIndent after
 * them.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.BaseGen;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.JavaTypeMapper;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMCounter;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventEntry;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMap;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMetric;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMRelation;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMSituation;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMTimer;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class CMPInterfaceGen extends BaseGen {
    
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 " +
        "(c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Used only for FINER entry and exit tracing, and each call is wrapped in isLoggable so the
	 * message strings are not concatenated when that level is off.
	 */
	private static Logger logger = Logger.getLogger( CMPInterfaceGen.class.getName(), 
	                                                 "com.ibm.wbimonitor.log.i18n.observationmanager");
		
    
	/**
	 * Each addImport names a type that the generated interface refers to by simple name, such as
	 * CommonBaseEvent in exit map methods or UniqueIDContainer in event handlers; dropping one
	 * leaves the emitted source referring to an unimported type.
	 */
	public CMPInterfaceGen(OMGenerator omg, PrintWriter fOut) {
    	super(omg, fOut);
    	
    	addImport("org.eclipse.hyades.logging.events.cbe.CommonBaseEvent");
    	addImport("com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContextInterface");
    	addImport("javax.ejb.EJBLocalObject");
    	addImport("java.util.Collection");
        addImport("java.util.List");
        addImport("com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException");
        addImport( "com.ibm.wbimonitor.observationmgr.runtime.EventWrapper");
        addImport( "com.ibm.wbimonitor.observationmgr.runtime.UniqueIDContainer");
    }

	public void generate(IOMContext context) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, 
			        CMPInterfaceGen.class.getSimpleName(), 
			        "generate(IOMContext context = " + context.getJavaName() + ")",
					"Method Started");
		}
		
		// The cast requires the shared generator to be a CMPObservationModelGen, since it supplies
		// the context naming; any other generator type throws ClassCastException here.
		CMPObservationModelGen gen = (CMPObservationModelGen) getOMGenerator();
		
		// The interface name is used in the declaration and for parent relation types, while the
		// class name appears only in the emitted Javadoc text.
		String interfaceName = gen.getContextInterfaceName(context);
		String className = gen.getContextClassName(context);
		
        // The header for the owning model must be written before the interface declaration,
        // because everything below appends to the same output.
        generateJavaHeader( context.getOwningModel() );
    		
		fOut.println();
		fOut.println("/**");
		fOut.print(" * Local interface for ");
		fOut.println(className);
		fOut.println(" */");
		fOut.print("public interface ");
		fOut.print(interfaceName);
		// Extending EJBLocalObject makes this a local interface, so the declared methods throw
		// only OMRuntimeException and not RemoteException.
		fOut.println(" extends EJBLocalObject, BaseMonitoringContextInterface {");
		
		fOut.println();
        fOut.println("    public static final String COPYRIGHT = " +
                     "com.ibm.wbimonitor.legal.CopyRight.COPYRIGHT;");
		fOut.println();
		
		// One handler per event entry; for an entry whose Java name is OrderCreated this prints
		// "public void onOrderCreated(EventWrapper event, List internalEvents, UniqueIDContainer
		// uniqueIDContainer) throws OMRuntimeException;" followed by the trailing spaces and tabs
		// in the literal.
		for (IOMEventEntry eventEntry : (List<IOMEventEntry>) context.getEventEntries()) {	
		    fOut.println();
		    fOut.print("    public void on");		
		    fOut.print(eventEntry.getJavaName());
		    fOut.println("(EventWrapper event, List internalEvents, UniqueIDContainer uniqueIDContainer) throws OMRuntimeException;                                                   \t                                                                 \t\t");
		}
		
        fOut.println();
        fOut.println("    //-----------------------------------------------------------------------------------------");
        fOut.println("    // Child Relation Finders");
        fOut.println("    //-----------------------------------------------------------------------------------------");
		
		// The relation supplies everything between "Collection " and " throws", so
		// getChildInstancesFinder and getAllChildInstancesFinder must return the method name
		// together with its parameter list.
		for (IOMRelation r : (Collection<IOMRelation>) context.getChildrenRelations()) {
		    String ChildContextClassName = r.getChild().getJavaName();
		    
		    fOut.print("    public Collection ");
		    fOut.print(r.getChildInstancesFinder());		    
		    fOut.println(" throws OMRuntimeException;");
		    
		    fOut.print("    public Collection ");
		    fOut.print(r.getAllChildInstancesFinder());		    
		    fOut.println(" throws OMRuntimeException;");
		}
		
        fOut.println();
        fOut.println("    //-----------------------------------------------------------------------------------------");
        fOut.println("    // Situations");
        fOut.println("    //-----------------------------------------------------------------------------------------");	
		// Each indent in this method is matched by an unIndent after its section's loop, so the
		// pair must stay balanced whenever a section is added or removed.
		fOut.indent();
		
		Iterator iter = context.getSituations().iterator();
		while (iter.hasNext()) {
			IOMSituation situation = (IOMSituation) iter.next();
			// The situation trigger takes its lists in the order situationList, mapList,
			// terminateList, which is not the order used by the map methods further down.
			fOut.print("                    public boolean trigger");		
			fOut.print(situation.getJavaName());
			fOut.println("(List situationList, List mapList, List terminateList) throws OMRuntimeException;\t");	
			fOut.println();
		}		
		fOut.unIndent();

        fOut.println();
        fOut.println("    //-----------------------------------------------------------------------------------------");
        fOut.println("    // A helper method to make a root monitoring context to flag itself and its children");
        fOut.println("    // as ready for deletion at time its terminated or completed.");
        fOut.println("    //-----------------------------------------------------------------------------------------");
        // Declared once for every context, whatever the model contains.
        fOut.println("    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;");
        
		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Metrics");
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.indent();

		// The same raw iterator variable is reassigned before each section, so it must be
		// refreshed from the next collection before it is reused.
		iter = context.getMetrics().iterator();
		while (iter.hasNext()) {
			fOut.println();
			IOMMetric metric = (IOMMetric) iter.next();			
			// The declared type IOMMetric selects the private metric overload at compile time, not
			// the public context overload.
			generate(metric);
		}
		
		fOut.unIndent();

        fOut.println();
		// These deletion flag, creation and termination time and primary key accessors are fixed
		// and are emitted for every context regardless of its model.
		fOut.println("    public boolean getIsReadyForDeletion();");

        fOut.println();
        fOut.println("    public void setIsReadyForDeletion(boolean isReadyForDeletion);");
        
        fOut.println();
        fOut.println("    public long getMci_termination_time();");

        fOut.println();
        fOut.println("    public void setMci_termination_time(long newMci_termination_time);");

        fOut.println();
        fOut.println("    public long getMci_creation_time();");

        fOut.println();
        fOut.println("    public void setMci_creation_time(long newMci_creation_time);");
        
        fOut.println();
        fOut.println("    public long getPrimaryKeyValue();");
		
		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Counters");
		fOut.println("    //-----------------------------------------------------------------------------------------");	
        fOut.indent();
        
        iter = context.getCounters().iterator();
        while (iter.hasNext()) {
        	fOut.println();
        	IOMCounter counter = (IOMCounter) iter.next();
        	generate(counter);
        }
        
        fOut.unIndent();
         
		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Timers");
		fOut.println("    //-----------------------------------------------------------------------------------------");	
        fOut.indent();
        
        iter = context.getTimers().iterator();
        while (iter.hasNext()) {
        	fOut.println();
        	IOMTimer timer = (IOMTimer) iter.next();
        	generate(timer);
        }        
        
        fOut.unIndent();
        
		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Monitored Entities");
		fOut.println("    //-----------------------------------------------------------------------------------------");	
        fOut.indent();
        
        // The name accessors are emitted once when there is at least one monitored entity, not
        // once for each entity.
        if (context.getMonitoredEntities().size() > 0) {
        	fOut.println();
        	generateMonitoredEntityField(); 
        }
        
        fOut.unIndent();
        
        fOut.println();
        fOut.println("    //-----------------------------------------------------------------------------------------");
        fOut.println("    // Maps");
        fOut.println("    //-----------------------------------------------------------------------------------------");
        fOut.indent();        
        
        // The unchecked cast relies on getMaps returning only IOMMap elements; a different element
        // type would fail with ClassCastException inside the loop.
        for (IOMMap m: (Collection<IOMMap>) context.getMaps()) {
        	
			// Relation key maps get no method in the interface.
			if (m.isRelationKeyMap()) {
				continue;
			}
			
			// An event exit map becomes a no-argument method returning CommonBaseEvent; every
			// other map becomes a void method taking (List mapList, List situationList, boolean
			// executeExpr).
			if (m.isEventExitMap()) {
                fOut.print("            public CommonBaseEvent ");
                fOut.print(m.getJavaName());
                fOut.println("()  throws OMRuntimeException;");
			}
			else {
                fOut.print("                    public void ");
                fOut.print(m.getJavaName());
                fOut.println("(List mapList, List situationList, boolean executeExpr)  throws OMRuntimeException;        \t\t\t\t");
                fOut.println();
			}
            fOut.println();
        }
        
        fOut.unIndent();
        
        fOut.println();
        fOut.println("    //-----------------------------------------------------------------------------------------");
        fOut.println("    // Parent Relation Getters / Setters");
        fOut.println("    //-----------------------------------------------------------------------------------------");	
        
        for (IOMRelation r : (Collection<IOMRelation>) context.getParentRelations() ) {
            fOut.println();
            // The parent type is the parent context's generated interface name, so the getter
            // returns that local interface rather than a class.
            String parentClassName = gen.getContextInterfaceName(r.getParent());            	            
        
            fOut.print("    public ");
            fOut.print(parentClassName);
            fOut.print(" ");
            // The getter text is followed directly by ";", so getParentGetter must include its own
            // parentheses.
            fOut.print(r.getParentGetter());
            fOut.println(";");
            
            fOut.print("    public void ");
            // Unlike the getter, the setter text is followed by " (" plus the parent type and "
            // parent);", so getParentSetter must return a bare method name; for a setter name
            // setParent and parent interface P this prints "public void setParent (P parent);".
            fOut.print(r.getParentSetter());
            fOut.print(" (");
            fOut.print(parentClassName);
            fOut.println(" parent);");
        }
        
        fOut.println();
        fOut.println("    //-----------------------------------------------------------------------------------------");
        fOut.println("    // Child Relation Getters");
        fOut.println("    //-----------------------------------------------------------------------------------------");	
        
        for (IOMRelation r : (Collection<IOMRelation>) context.getChildrenRelations()) {
            fOut.print("    public Collection ");
            // As with the finders, the getter text is followed only by ";", so getChildGetter must
            // include the parameter list.
            fOut.print(r.getChildGetter());
            fOut.println(";");
        }	

		fOut.println();
		fOut.println("}");
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
			        CMPInterfaceGen.class.getSimpleName(),
					"generate(IOMContext context = " + context.getJavaName() + ")",  
					"Method Ended");
		}
	}
	
	/**
	 * Emits a getter and a setter whose type is the model type mapped by JavaTypeMapper; for a
	 * metric named Total whose mapped type is double, this prints "public double getTotal();" and
	 * "public void setTotal(double value);".
	 */
	private void generate(IOMMetric metric) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
			        CMPInterfaceGen.class.getSimpleName(),
					"generate(IOMMetric metric = " + metric.getJavaName() + ")",  
					"Method Started");
		}
		
		String name = metric.getJavaName();
		String javaType = JavaTypeMapper.mapJavaType( metric.getJavaType());
		
		fOut.print("public ");
		fOut.print(javaType);
		fOut.print(" get");
		fOut.print(name);
		fOut.println("();");
		fOut.println();		
		fOut.print("public void set");
		fOut.print(name);
		fOut.print("(");
		fOut.print( javaType );
		fOut.println(" value);");
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
			        CMPInterfaceGen.class.getSimpleName(),
					"generate(IOMMetric metric = " + metric.getJavaName() + ")",  
					"Method Ended");
		}
	}
	
	/**
	 * A counter gets only decrement, increment and reset methods, each with no arguments; this
	 * overload declares no getter for its value.
	 */
	private void generate(IOMCounter counter) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
			        CMPInterfaceGen.class.getSimpleName(),
					"generate(IOMCounter counter = " + counter.getJavaName() + ")",  
					"Method Started");
		}
		
		String name = counter.getJavaName();

		fOut.print("public void decrement");
		fOut.print(name);
		fOut.println("();");
		fOut.println();		
		fOut.print("public void increment");
		fOut.print(name);
		fOut.println("();");
		fOut.println();
		fOut.print("public void reset");
		fOut.print(name);
		fOut.println("();");
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
			        CMPInterfaceGen.class.getSimpleName(),
					"generate(IOMCounter counter = " + counter.getJavaName() + ")",  
					"Method Ended");
		}
	}

	/**
	 * A timer's value is always declared as long, whatever type the model gives it, and the timer
	 * gets get, set, start, stop and reset methods named after it.
	 */
	private void generate(IOMTimer timer) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
			        CMPInterfaceGen.class.getSimpleName(),
					"generate(IOMTimer timer = " + timer.getJavaName() + ")",  
					"Method Started");
		}
		
		String name = timer.getJavaName();

		fOut.print("public long get");
		fOut.print(name);
		fOut.println("();");
		fOut.println();
		fOut.print("public void set");
		fOut.print(name);
		fOut.println("(long value);");
		
		fOut.println();		
		fOut.print("public void start");
		fOut.print(name);
		fOut.println("();");
		fOut.println();
	
		fOut.print("public void stop");
		fOut.print(name);
		fOut.println("();");
		fOut.println();
		
		fOut.print("public void reset");
		fOut.print(name);
		fOut.println("();");
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
			        CMPInterfaceGen.class.getSimpleName(),
					"generate(IOMTimer timer = " + timer.getJavaName() + ")",  
					"Method Ended");
		}
	}
	
	/**
	 * Despite the name, this declares only the String getter and setter for the monitored entity
	 * name and no field.
	 */
	private void generateMonitoredEntityField() {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			
            logger.logp(WsLevel.FINER, 
                        CMPInterfaceGen.class.getSimpleName(), 
                        "generateMonitoredEntityField()", 
                        "Method Started");
		}
		
		fOut.println("public String getMonitoredEntityName();");
		fOut.println();
		fOut.println("public void setMonitoredEntityName(String value);");		
		fOut.println();
		
		if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, 
	                    CMPInterfaceGen.class.getSimpleName(), 
	                    "generateMonitoredEntityField()", 
	                    "Method Ended");
		}
	}
}
