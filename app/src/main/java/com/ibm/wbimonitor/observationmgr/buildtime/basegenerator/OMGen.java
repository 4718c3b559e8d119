/*
 * Writes Java source to fOut for a class that creates every monitoring context of an observation
 * model and its nested models, registering each under the event type names it consumes. generate
 * first adds imports for nested model packages, then writes the header and an ObservationModel
 * class. Its constructor sets name and version and declares the mci variable that the statements
 * from getModelContexts reuse. generateMonitoringModel writes a separate wrapper class that builds
 * that ObservationModel against a database found through JNDI and lists its distinct contexts.
 * Both recursive helpers walk nested models depth first.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventEntry;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventType;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMObservationModel;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class OMGen extends BaseGen
{
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private static Logger logger = Logger.getLogger(OMGen.class.getName(),
			"com.ibm.wbimonitor.log.i18n.observationmanager");

    /**
     * Registers the imports the generated ObservationModel relies on: DBContext, the runtime
     * package and the two exception types named in generated code.
     */
    public OMGen(OMGenerator gen, PrintWriter fOut)
    {
        super(gen, fOut);

     
        addImport("com.ibm.wbimonitor.dblayer.database.DBContext");
        addImport("com.ibm.wbimonitor.observationmgr.runtime.*");
        addImport("com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException");
        addImport("com.ibm.wbimonitor.observationmgr.exception.UniqueIDContainerException");
    }

    public void generate(IOMObservationModel model)
    {
    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "OMGen", 
	                new StringBuffer().append("generate").append("(IOMObservationModel model = ").
                        append(model.getJavaName()).append(")").toString(), "Method Started");
    	}

        // Nested model imports are added before generateJavaHeader runs, after the fixed imports
        // from the constructor.
        addImportsForNestedIOM(model);

        fOut.println();
        generateJavaHeader(model);
        fOut.println();

        fOut.println("/**");
        fOut.println("*");
        fOut.println("* This class is responsible of registering all the monitoring contexts of the");
        fOut.println("* imported observation model and its nested models.");
        fOut.println("*");
        fOut.println("*/");

        fOut.print("public class ");
        fOut.print("ObservationModel");
        fOut.println(" extends BaseObservationModel {");
      
        fOut.println("    /**");
        fOut.println("     *");
        fOut.println("     * @param context - the database context to access the database");
        fOut.println("     */");
        fOut.println("    public ObservationModel(DBContext context,");
        fOut.println("                UniqueIDContainer uniqueIDContainer) throws OMRuntimeException{");
        
        fOut.print("        fOMName = \"");
        fOut.print(model.getName());
        fOut.println("\";");
        // The version is printed exactly as getVersion returns it, without quotes or a suffix.
        fOut.print("        fOMVersion = ");
        fOut.print(model.getVersion());
        fOut.println(";");
        // mci is declared once here; getModelContexts must write its statements after this line,
        // since each one assigns this variable.
        fOut.println("        BaseMonitoringContext mci = null;");
           
        // Every context statement lands inside the constructor body, before its closing brace
        // below.
        getModelContexts(model);
        
        fOut.println("    }");

        fOut.println("}");
        
		if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "OMGen", 
	                new StringBuffer().append("generate").append("(IOMObservationModel model = ").
                        append(model.getJavaName()).append(")").toString(), "Method Ended");
    	}

    }

    /**
     * Writes com.ibm.wbimonitor.MonitoringModel, the class the legacy engine loads: its contexts are those the
     * ObservationModel registers, on the state database, with the ids the engine's id factory issues.
     */
    public void generateMonitoringModel(IOMObservationModel model)
    {
        // Name and version joined by a dot, e.g. name Orders and version 3 give Orders.3, so
        // PREFIX becomes com.ibm.wbimonitor.om.Orders.3.
        String name = model.getName() + "." + model.getVersion();
        fOut.println("package com.ibm.wbimonitor;");
        fOut.println();
        fOut.println("import com.ibm.wbimonitor.dblayer.database.DBContext;");
        fOut.println("import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;");
        fOut.println("import com.ibm.wbimonitor.observationmgr.exception.UniqueIDContainerException;");
        fOut.println("import com.ibm.wbimonitor.observationmgr.runtime.*;");
        fOut.println("import java.util.*;");
        fOut.println();
        fOut.println("public class MonitoringModel extends com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel {");
        fOut.println("    private List allMcs = new ArrayList();");
        fOut.println();
        fOut.println("    public MonitoringModel() {");
        fOut.println("        PREFIX = \"com.ibm.wbimonitor.om." + name + "\";");
        fOut.println("        omName = \"" + model.getName() + "\";");
        fOut.println("        version = " + model.getVersion() + "L;");
        fOut.println("        guid = \"" + model.getName() + "\";");
        fOut.println("    }");
        fOut.println();
        // The generated constructor calls the no-argument constructor first, so PREFIX, omName,
        // version and guid are set before any database work.
        fOut.println("    public MonitoringModel(final MonitorContextIdFactoryLocal theIdFactory) throws OMRuntimeException {");
        fOut.println("        this();");
        fOut.println("        try {");
        // The data source is looked up through JNDI when the generated class is constructed, not
        // when this source is written.
        fOut.println("            DBContext context = new DBContext((javax.sql.DataSource) new javax.naming.InitialContext().lookup(\"jdbc/mon/StateDatabase\"), \"MONITOR\", false);");
        // An anonymous UniqueIDContainer subclass overrides getID so each context id comes from
        // theIdFactory; an id generation failure is rethrown as UniqueIDContainerException.
        fOut.println("            UniqueIDContainer ids = new UniqueIDContainer(context, 0) {");
        fOut.println("                public long getID() throws UniqueIDContainerException {");
        fOut.println("                    try {");
        fOut.println("                        return theIdFactory.getNextId();");
        fOut.println("                    } catch (MonitorContextIDGenerationException e) {");
        fOut.println("                        throw new UniqueIDContainerException(e, \"no monitoring context id\");");
        fOut.println("                    }");
        fOut.println("                }");
        fOut.println("            };");
        // Each value of getMonitoringContexts is cast to Set; the contains check keeps a context
        // found in several sets from being listed twice, and the list keeps first-seen order.
        fOut.println("            for (Object mcs : new com.ibm.wbimonitor.om." + model.getFullName() + ".ObservationModel(context, ids).getMonitoringContexts().values())");
        fOut.println("                for (Object mc : (Set) mcs)");
        fOut.println("                    if (!allMcs.contains(mc))");
        fOut.println("                        allMcs.add(mc);");
        // Any failure in the lookup, the id setup or the ObservationModel constructor reaches the
        // caller as OMRuntimeException.
        fOut.println("        } catch (Exception e) {");
        fOut.println("            throw new OMRuntimeException(e);");
        fOut.println("        }");
        fOut.println("    }");
        fOut.println();
        fOut.println("    public Collection getInterestedEventEntries() {");
        fOut.println("        return allMcs;");
        fOut.println("    }");
        fOut.println("}");
    }

    //write a context instance and its event type registrations for every context of the model and its nested models
    private void getModelContexts(IOMObservationModel rootModel)
    {
    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "OMGen", 
	                new StringBuffer().append("getModelContexts").append("(IOMObservationModel model = ").
                        append(rootModel.getJavaName()).append(")").toString(), "Method Started");
    	}

        //for contexts in this model create a monitoring context instance, and link it with its list of root classifiers
        for (IOMContext curContext : (Collection<IOMContext>) rootModel.getContexts())
        {
            //build the fully qualified class name of this context
            IOMEventEntry curEE;

            // Class name is the context's fully qualified name from the OMGenerator, a dot, then
            // its context class name.
            String cn = new StringBuffer().append(this.getOMGenerator().getFullyQualifiedName(curContext)).append(".").append(this.getOMGenerator().getContextClassName(curContext)).toString();

            // The emitted statement assigns the mci variable declared in the generated constructor
            // and passes that constructor's context and uniqueIDContainer parameters.
            fOut.print("mci = new ");
            fOut.print(cn);
            fOut.println("(context, uniqueIDContainer);");
            
            //collect the event type names of the entry events; the set drops duplicates
            HashSet eventTypesUsed = new HashSet();

            for (Iterator i = curContext.getEventEntries().iterator(); i.hasNext();)
            {
                curEE = (IOMEventEntry)i.next();
                IOMEventType etl = curEE.getIOMEventType();
                
                // Names rather than IOMEventType objects go into the set, so several entries of
                // one event type produce a single registration.
                eventTypesUsed.add(etl.getEventType().getName());

                //also include the subclassifiers of the event type
                for (Iterator i1 = etl.getSubClassifiers().iterator(); i1.hasNext();)
                {
                	IOMEventType curc = (IOMEventType)i1.next();
                    eventTypesUsed.add(curc.getEventType().getName());
                }
            }
            
            //register the context for each collected event type
            for (Iterator i = eventTypesUsed.iterator(); i.hasNext();)
            {
                // Emits one addContext call per distinct name, e.g. entries of type A with
                // subclassifier B plus an entry of type B give exactly two calls. HashSet order is
                // unspecified, so call order may differ between runs, and a context with no
                // entries gets an instance but no call.
                fOut.print("addContext(mci, \"");
                fOut.print((String)i.next());
                fOut.println("\");");
            }
        }

        //now for nested obs. models, do the same
        for (IOMObservationModel obsModel : (Collection<IOMObservationModel>) rootModel.getModels())
        {
            // Nested models are handled after all contexts of the current model, depth first,
            // writing into the same constructor body.
            getModelContexts(obsModel);
        }
        
		if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "OMGen", 
	                new StringBuffer().append("getModelContexts").append("(IOMObservationModel model = ").
                        append(rootModel.getJavaName()).append(")").toString(), "Method Ended");
    	}

    }
    
    private void addImportsForNestedIOM(IOMObservationModel rootModel)
    {
    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "OMGen", 
	                new StringBuffer().append("addImportsForNestedIOM").append("(IOMObservationModel model = ").
                        append(rootModel.getJavaName()).append(")").toString(), "Method Started");
    	}


        //add imports for nested obs. models that have contexts, recursively
        for (IOMObservationModel obsModel : (Collection<IOMObservationModel>) rootModel.getModels())
        {
        	// Only nested models that own contexts get a wildcard import of their package, but the
        	// recursion below runs regardless, so deeper models are reached even through a model
        	// without contexts.
        	if (obsModel.getContexts().size() != 0)
        	{
        	    addImport(new StringBuffer().append("com.ibm.wbimonitor.om.").append(obsModel.getFullName()).append(".*").toString());
        	}
            addImportsForNestedIOM(obsModel);
        }
        
        
		if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "OMGen", 
	                new StringBuffer().append("addImportsForNestedIOM").append("(IOMObservationModel model = ").
                        append(rootModel.getJavaName()).append(")").toString(), "Method Ended");
    	}

    }
}
