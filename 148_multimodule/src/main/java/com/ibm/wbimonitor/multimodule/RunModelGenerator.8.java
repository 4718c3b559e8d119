package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.XPathFunctionsType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.JarFile;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RunModelGenerator extends WorkspaceModifyOperation {
	
	protected final DataModel _dataModel;
	
	/**
	 * These maps hold one name per milestone for the shared start and end triggers, so every
	 * context that starts or ends that milestone feeds one trigger.
	 */
	private Map<Milestone, String> _startTriggerNames = new HashMap<Milestone, String>();
	private Map<Milestone, String> _endTriggerNames = new HashMap<Milestone, String>();

	/**
	 * This builds a trigger that fires on the event when its Termination correlation part is true.
	 * When a milestone can end in several contexts, one main trigger fires on any of them. That
	 * trigger sets the active metric to false, stops the stopwatch and drives the complete metric.
	 * It returns the main trigger.
	 */
	protected TriggerType generateMilestoneEndContents(Milestone milestone, MonitoringContextType mc, InboundEventType event, MonitoringContextType globalContext, boolean isTerminationMilestone) {
		
		TriggerType mainEndTrigger = null;
		boolean multipleEnd = _dataModel.hasMultipleEndOfMilestone(milestone);
		
		String triggerTypeName = "";
		if (multipleEnd)
			triggerTypeName = NLS.bind(Messages.getString("GenerateWizard.MilestoneEndDueToTriggerName"), milestone.getName(), mc.getDisplayName());
		else
			triggerTypeName = NLS.bind(Messages.getString("GenerateWizard.MilestoneEndTriggerName"), milestone.getName());
		
		triggerTypeName = ControllerHelper.getValidMonitorDisplayName(triggerTypeName, null, 1, globalContext);
		
		String gatingCondition = event.getId()+"/correlationpart/" + "Termination = " + "fn:true()";
		String onEventRefName = event.getId();
		
		TriggerType milestoneEndTrigger = createMilestoneTrigger(triggerTypeName, globalContext, gatingCondition, onEventRefName, null);
		// The per-context trigger is added first, so its id exists before the main trigger refers
		// to it.
		globalContext.getTrigger().add(milestoneEndTrigger);
		
		if (multipleEnd) {
			
			// The name chosen on the first call for this milestone is reused. Later calls then
			// look up that same main trigger rather than working out a new name against a global
			// context that now holds it.
			triggerTypeName = _endTriggerNames.get(milestone);
			if (triggerTypeName == null) {
				String suggestName = NLS.bind(Messages.getString("GenerateWizard.MilestoneEndTriggerName"), milestone.getName());
				triggerTypeName = ControllerHelper.getValidMonitorDisplayName(suggestName, null, 1, globalContext);
				_endTriggerNames.put(milestone, triggerTypeName);
			}
			
			// A trigger found under the stored name means an earlier call already built the shared
			// main trigger and wired the metrics and stopwatch. This event only becomes one more
			// source for it, and the early return keeps those maps from being added twice. It also
			// skips the terminate wiring, which the first call already did.
			NamedElementType namedElement = findNamedElement(triggerTypeName, globalContext);
			if (namedElement instanceof TriggerType) {
				
				mainEndTrigger = (TriggerType)namedElement;
				
				ReferenceType triggerRef = MmFactory.eINSTANCE.createReferenceType();
				mainEndTrigger.getOnTrigger().add(triggerRef);
				triggerRef.setRef(milestoneEndTrigger.getId());

				return mainEndTrigger;
			}
			else {
				// The main trigger has no gating condition or event of its own. It fires only
				// through the per-context trigger ids listed in its onTrigger.
				mainEndTrigger = createMilestoneTrigger(triggerTypeName, globalContext, null, null, milestoneEndTrigger.getId());
				globalContext.getTrigger().add(mainEndTrigger);
			}
		}
		else {
			mainEndTrigger = milestoneEndTrigger;
		}
		
	
		MetricType activeMetric = createMilestoneActiveMetric(milestone, globalContext);
		MapType metricMap = MmFactory.eINSTANCE.createMapType();
		activeMetric.getMap().add(metricMap);
		ReferenceType triggerReference = MmFactory.eINSTANCE.createReferenceType();
		triggerReference.setRef(mainEndTrigger.getId());
		metricMap.setTrigger(triggerReference);
		ValueSpecificationType valSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
		ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
		exprSpecType.setExpression("fn:false()");
		valSpecType.setSingleValue(exprSpecType);
		metricMap.setOutputValue(valSpecType);

		StopwatchType stopwatch = createMilestoneStopwatch(milestone,globalContext);
		triggerReference = MmFactory.eINSTANCE.createReferenceType();
		triggerReference.setRef(mainEndTrigger.getId());
		stopwatch.getStoppedWhen().add(triggerReference);
		
		// complete
		MetricType completeMetric = createMilestoneCompleteMetric(milestone,globalContext,mainEndTrigger);
		// When no complete metric is created, nothing is added here and the terminate wiring below
		// is skipped.
		if (completeMetric != null) {
			globalContext.getMetric().add(completeMetric);
		}
		
		
		// Non-termination milestones also get the terminate trigger. On it, active becomes false
		// and complete becomes true, but only while active is still true.
		if (! isTerminationMilestone && activeMetric != null && completeMetric != null) {
			
			// create terminate milestone
			TriggerType terminateTrigger = getTerminateMilestoneTrigger(milestone, globalContext);
			
			ExpressionSpecificationType exp = MmFactory.eINSTANCE.createExpressionSpecificationType();
			exp.setExpression(activeMetric.getId());
			// Gating on the active metric's id means the terminate trigger only changes a
			// milestone that is still running.
			terminateTrigger.setGatingCondition(exp);
		
			
			MapType tMetricMap = MmFactory.eINSTANCE.createMapType();
			activeMetric.getMap().add(tMetricMap);
			ReferenceType tTriggerReference = MmFactory.eINSTANCE.createReferenceType();
			tTriggerReference.setRef(terminateTrigger.getId());
			tMetricMap.setTrigger(tTriggerReference);
			ValueSpecificationType tValSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
			ExpressionSpecificationType tExprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
			tExprSpecType.setExpression("fn:false()");
			tValSpecType.setSingleValue(tExprSpecType);
			tMetricMap.setOutputValue(tValSpecType);
			
			
			tMetricMap = MmFactory.eINSTANCE.createMapType();
			completeMetric.getMap().add(tMetricMap);
			tTriggerReference = MmFactory.eINSTANCE.createReferenceType();
			tTriggerReference.setRef(terminateTrigger.getId());
			tMetricMap.setTrigger(tTriggerReference);
			tValSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
			tExprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
			tExprSpecType.setExpression("fn:true()");
			tValSpecType.setSingleValue(tExprSpecType);
			tMetricMap.setOutputValue(tValSpecType);
		}
		
		
		return mainEndTrigger;
		
	}
	
	
	
	
	protected void generateMilestoneStartContents(Milestone milestone, MonitoringContextType mc, InboundEventType event, MonitoringContextType globalContext) {
		
		TriggerType mainStartTrigger = null;
		boolean multipleStart = _dataModel.hasMultipleStartOfMilestone(milestone);
		
		String triggerTypeName = "";
		if (multipleStart)
			triggerTypeName = NLS.bind(Messages.getString("GenerateWizard.MilestoneStartDueToTriggerName"), milestone.getName(), mc.getDisplayName());
		else
			triggerTypeName = NLS.bind(Messages.getString("GenerateWizard.MilestoneStartTriggerName"), milestone.getName());
		
		triggerTypeName = ControllerHelper.getValidMonitorDisplayName(triggerTypeName, null, 1, globalContext);
		
		// Contexts listed as start contexts get no gating condition. Any other context fires only
		// when the event's Creation correlation part is true.
		String gatingCondition = _dataModel.getStartContexts().contains(mc) ? null : event.getId()+"/correlationpart/" + "Creation = " + "fn:true()";
		String onEventRefName =  event.getId();
		
		TriggerType milestoneStartTrigger = createMilestoneTrigger(triggerTypeName, globalContext, gatingCondition, onEventRefName, null);
		globalContext.getTrigger().add(milestoneStartTrigger);
		
		if ( multipleStart) {
			
			triggerTypeName = _startTriggerNames.get(milestone);
			if (triggerTypeName == null) {
				String suggestName = NLS.bind(Messages.getString("GenerateWizard.MilestoneStartTriggerName"), milestone.getName());
				triggerTypeName = ControllerHelper.getValidMonitorDisplayName(suggestName, null, 1, globalContext);
				_startTriggerNames.put(milestone, triggerTypeName);
			}
			
			NamedElementType namedElement = findNamedElement(triggerTypeName, globalContext);
			if (namedElement instanceof TriggerType) {
				
				mainStartTrigger = (TriggerType)namedElement;
				
				ReferenceType triggerRef = MmFactory.eINSTANCE.createReferenceType();
				mainStartTrigger.getOnTrigger().add(triggerRef);
				triggerRef.setRef(milestoneStartTrigger.getId());
				
				// This is the same early return as for milestone end. Active and stopwatch
				// starting are wired only on the first call.
				return;
			}
			else {
				mainStartTrigger = createMilestoneTrigger(triggerTypeName,globalContext,null, null, milestoneStartTrigger.getId());
				globalContext.getTrigger().add(mainStartTrigger);
			}
		}
		else {
			mainStartTrigger = milestoneStartTrigger;
		}
		
		// active
		MetricType activeMetric = createMilestoneActiveMetric(milestone,globalContext);
		MapType metricMap = MmFactory.eINSTANCE.createMapType();
		activeMetric.getMap().add(metricMap);
		ReferenceType triggerReference = MmFactory.eINSTANCE.createReferenceType();
		triggerReference.setRef(mainStartTrigger.getId());
		metricMap.setTrigger(triggerReference);
		ValueSpecificationType valSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
		ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
		exprSpecType.setExpression("fn:true()");
		valSpecType.setSingleValue(exprSpecType);
		metricMap.setOutputValue(valSpecType);

		// stopwatch
		StopwatchType stopwatch = createMilestoneStopwatch(milestone,globalContext);
		triggerReference = MmFactory.eINSTANCE.createReferenceType();
		triggerReference.setRef(mainStartTrigger.getId());
		stopwatch.getStartedWhen().add(triggerReference);
	}

	
	/**
	 * This returns the first prefix bound to the namespace in the root's prefix map. If no prefix
	 * is bound, the given type string comes back unchanged.
	 */
	private String getPrefix(String namespace, String type) {
		for (Map.Entry<String, String> entry: _dataModel.getRoot().getXMLNSPrefixMap().entrySet()) {
			if (entry.getValue().equals(namespace)) {
				return entry.getKey();
			}
		}
		return type;
	}
	
	
	/**
	 * The jar is copied from the runtime bundle into the project root only when it is absent and
	 * the resolved entry is a jar: URL. The function import and its wbm80 prefix are then added
	 * once.
	 */
	private void addUDFImport() throws Exception
	{
		IProject project = _dataModel.getIFile().getProject();
		IFile udfJar = project.getFile("monGlobalMCUDF.jar");
		if(!udfJar.exists()){
			Bundle runtimeBun=Platform.getBundle("com.ibm.wbimonitor.runtime");//$NON-NLS-1$
			if(runtimeBun!=null){
				URL udfUrl=runtimeBun.getEntry("udf_jars/lib/monGlobalMCUDF.jar");//$NON-NLS-1$
				if(udfUrl!=null){
					udfUrl = FileLocator.resolve(udfUrl);
				    if("jar".equals(udfUrl.getProtocol())){//$NON-NLS-1$
				    	// The file part of a jar: URL looks like
				    	// "file:/p/b.jar!/udf_jars/lib/monGlobalMCUDF.jar". Dropping the first 5
				    	// characters removes "file:".
				    	String fileUrlPath = udfUrl.getFile().substring(5);
				    	String jarPath=null;
				    	int exclamation = fileUrlPath.indexOf('!');
				    	if(exclamation>=0){
				    		jarPath=fileUrlPath.substring(0,exclamation);
				    	}
				    	// Adding 2 skips "!/", so the example gives jarPath "/p/b.jar" and
				    	// fileName "udf_jars/lib/monGlobalMCUDF.jar".
				    	String fileName=fileUrlPath.substring(exclamation + 2);
			    		JarFile jarFile=new JarFile(jarPath);
			    		InputStream is=jarFile.getInputStream(jarFile.getEntry(fileName));
			    		try{
			    			udfJar.create(is, true, new NullProgressMonitor());
			    		}
			    		finally{
			    			// The stream and the jar are closed even when creating the workspace
			    			// file fails.
			    			is.close();
			    			jarFile.close();
			    		}
			    		udfJar.refreshLocal(IResource.DEPTH_ZERO, null);
				    }
				}
			}
		}
		//add the import statement
		boolean hasUDF=false;
		XPathFunctionsType udfType = _dataModel.getMonitorType().getXpathFunctions();
		if(udfType==null){
			udfType = MmFactory.eINSTANCE.createXPathFunctionsType();
			_dataModel.getMonitorType().setXpathFunctions(udfType);
		}
		// The namespace is the key, so running this again adds no second import.
		for(Iterator<ImportType> it=udfType.getImport().iterator();it.hasNext();){
			ImportType udfImport=it.next();
			if("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.0/functions".equals(udfImport.getNamespace())){//$NON-NLS-1$
				hasUDF = true;
				break;
			}
		}
		if(!hasUDF){
			_dataModel.getRoot().getXMLNSPrefixMap().put("wbm80","http://www.ibm.com/xmlns/prod/websphere/monitoring/8.0/functions"); //$NON-NLS-1$ //$NON-NLS-2$
			ImportType udfImport = MmFactory.eINSTANCE.createImportType();
			udfImport.setNamespace("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.0/functions");//$NON-NLS-1$
			udfType.getImport().add(udfImport);
		}
	}
	/**
	 * This makes .monitor.classpath list the copied jar along with its function class. The file is
	 * written only when that entry was missing.
	 */
	private void updateMonitorClasspath() throws Exception
	{
		IProject project = _dataModel.getIFile().getProject();
		IFile cpFile = project.getFile(".monitor.classpath");//$NON-NLS-1$
		DocumentBuilderFactory docFactory=DocumentBuilderFactory.newInstance();
		docFactory.setNamespaceAware(true);
		docFactory.setValidating(false);
		// no external entities or DTDs are resolved while reading the classpath file
		docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);//$NON-NLS-1$
		docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);//$NON-NLS-1$
		docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);//$NON-NLS-1$
		docFactory.setExpandEntityReferences(false);
		DocumentBuilder docBuilder=docFactory.newDocumentBuilder();
		Document document=null;
		if(cpFile.exists()){
			InputStream inputStream=cpFile.getContents();
			try{
				document = docBuilder.parse(inputStream);
			}
			finally{
				if(inputStream!=null)
					inputStream.close();
			}
		}
		else{
			document=docBuilder.newDocument();
		}
		if(document!=null){
			boolean toBeAdded=true;
			// This is a workspace path such as "/MyProj/monGlobalMCUDF.jar". It must match the
			// existing entry's path attribute exactly to count as present.
			String udfPath=_dataModel.getIFile().getProject().getFullPath().toString()+"/"+"monGlobalMCUDF.jar";
			Element root=document.getDocumentElement();
			// A newly created document has no root element, so a classpath root is added.
			if(root==null){
				root=document.createElement("classpath");//$NON-NLS-1$
				document.appendChild(root);
			}
			NodeList entries=root.getElementsByTagName("entry");//$NON-NLS-1$
			for(int i=0;i<entries.getLength();i++){
				Element entry=(Element)entries.item(i);
				String path=entry.getAttribute("path");//$NON-NLS-1$
				if(udfPath.equals(path)){
					toBeAdded=false;
					break;
				}
			}
			if(toBeAdded){
				Element entry=document.createElement("entry");//$NON-NLS-1$
				entry.setAttribute("path", udfPath);//$NON-NLS-1$
				entry.setAttribute("type", "LIB");//$NON-NLS-1$//$NON-NLS-2$
				root.appendChild(entry);
				Element clazz=document.createElement("class");//$NON-NLS-1$
				clazz.setAttribute("name", "com.ibm.wbimonitor.udf.globalmc.KeyMappingUDF");//$NON-NLS-1$//$NON-NLS-2$
				entry.appendChild(clazz);
				
				StringWriter strWriter = new StringWriter(); 
				TransformerFactory transformFactory = TransformerFactory.newInstance();
				Transformer transformer = transformFactory.newTransformer();
				transformer.setOutputProperty("indent", "yes");//$NON-NLS-1$//$NON-NLS-2$
				transformer.setOutputProperty("method", "xml");//$NON-NLS-1$//$NON-NLS-2$
				// The indent amount is set under both the xalan and xslt property names, so either
				// transformer implementation indents by 2.
				transformer.setOutputProperty("{http://xml.apache.org/xalan}indent-amount", "2");//$NON-NLS-1$//$NON-NLS-2$
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");//$NON-NLS-1$//$NON-NLS-2$
				transformer.setOutputProperty("encoding", "UTF-8");//$NON-NLS-1$//$NON-NLS-2$

				transformer.transform(new DOMSource(document), new StreamResult(strWriter));
				String updatedContents = strWriter.getBuffer().toString();
				
				// The bytes are encoded as UTF-8 to match the encoding declared in the output.
				ByteArrayInputStream bis=new ByteArrayInputStream(updatedContents.getBytes("UTF-8"));//$NON-NLS-1$
				try{
					if(cpFile.exists()){
						cpFile.setContents(bis, true, false, null);
					}
					else{
						cpFile.create(bis, true, null);
					}
					cpFile.refreshLocal(IResource.DEPTH_ZERO, null);
				}
				finally{
					bis.close();
				}
			}
		}
	}
}
