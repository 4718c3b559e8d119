package com.ibm.wbimonitor.xml.server.gen;

import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The IServerGeneratorContributor is implemented by extensions to the Monitor server
 * generator to allow them to create server-spefic artifacts when generating
 * server code for Monitor.
 * 
 */
public interface IServerGenContributor {

	/**
	 * Lifecycle as driven by AbstractServerGenContributor: setup() is called once, when the
	 * contributor is loaded from the extension. Each later generation run calls generate() and
	 * then tearDown(), and tearDown() runs even when generate() throws. A contributor may
	 * therefore be generated again after tearDown() without a new setup(). The two
	 * getClassnamesOfAll methods may run without generate(), and their maps are merged by key.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";

	/**
	 * This method is called once when an instance of this class is loaded from
	 * the extension.
	 * 
	 * @param generatorContext
	 * @param progressMonitor
	 * @throws ServerGeneratorException
	 */
	public void setup(IServerGeneratorContext generatorContext, IProgressMonitor progressMonitor)
			throws ServerGeneratorException;
	
	/**
	 * This method is called after the contributor has generated its artifacts.
	 * 
	 * @param generatorContext
	 * @throws ServerGeneratorException
	 */
	public void tearDown(IServerGeneratorContext generatorContext)
			throws ServerGeneratorException;
	
	/**
	 * Generate the artifacts that this contributor is responsible for generating.
	 * 
	 * @param mm
	 *            The monitor details model
	 * @param progressMonitor
	 * @throws ServerGeneratorException
	 */
	public void generate(MonitorDetailsModelType mm,
			IProgressMonitor progressMonitor) throws ServerGeneratorException;

	/**
	 * Gets a map of all of the monitoring contexts names to the names of the classes
	 * containing the generated code that implements the expression user exit logic.
	 * 
	 * @param generatorContext the context.  May not return null.
	 * the expression eval user exit logic for the MC
	 * @return get a map of MC to to list names of classes contain expression eval ue logic 
	 * for the specified monitoring context.
	 * 
	 * @throws ServerGeneratorException
	 */
    public Map<String, List<String>> getClassnamesOfAllMCEELogic(IServerGeneratorContext generatorContext) throws ServerGeneratorException;
   
    
    /**
     * Gets a map of all of the KPI contexts names to the names of the classes
     * containing the generated code that implements the expression user exit logic.
     * 
     * @param generatorContext the context.  May not return null.
     * the expression eval user exit logic for the KC
     * @return get a map of KC to to list names of classes contain expression eval ue logic 
     * for the specified KPI context.
     * 
     * @throws ServerGeneratorException
     */
    public Map<String, List<String>> getClassnamesOfAllKPIEELogic(IServerGeneratorContext generatorContext) throws ServerGeneratorException;

}
