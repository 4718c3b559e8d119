package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.core.util.XSDResolverUtil;
import com.ibm.wbimonitor.xml.ice.Ice;
import com.ibm.wbimonitor.xml.ice.IceFactory;
import com.ibm.wbimonitor.xml.ice.m2i.M2i;
import com.ibm.wbimonitor.xml.ice.m2i.M2iFactory;
import com.ibm.wbimonitor.xml.ice.m2i.util.M2iResourceFactoryImpl;
import com.ibm.wbimonitor.xml.ice.mm.util.MmResourceFactoryImpl;
import com.ibm.wbimonitor.xml.ice.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.ice.util.IceResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;

public class MmToIceCompiler {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";
	
	// ----------------------------------------------------------------
	// MM to ICE compiler fields.
	// ----------------------------------------------------------------
	
	// The compiler options.
	private MmToIceCompilerOptions options = null;
	
	// The monitor model file.
	private IFile mmIFile = null;
	
	// Monitor model resource.
	private MmResourceImpl mmResource = null;
	
	// The monitor object.
	private MonitorType monitor = null;
	
	// Event type schemas.
	private Set<XSDSchema> eventTypes = null;
	
	// Generated ICE model.
	private Ice ice = null;
	
	// Generated M2i map.
	private M2i m2i = null;
	
	// Counter to generate unique prefixes.
	private int prefixNumber = 0;
	
	// Monitor model pre-compiler.
	private MmPrecompiler mmPrecompiler = null;	
	
	// XML Schema namespace prefix.
	private String xsPrefix = null;
	
	// XML Schema namespace prefix with colon.
	private String xsPrefixWithColon = null;
	
	// XPath functions namespace prefix.
	private String fnPrefix = null;
	
	// XPath functions namespace prefix with colon.
	private String fnPrefixWithColon = null;
	
	// Monitor model target namespace name.
	private String mmTargetNamespaceName = null;
	
	// Monitor model target namespace prefix.
	private String mmTargetNamespacePrefix = null;
	
	// Monitor model target namespace prefix with colon (if prefix is not empty).
	private String mmTargetNamespacePrefixWithColon = null;
	
	// Ice variables namespace prefix with colon (if prefix is not empty).
	private String varsPrefixWithColon = null;
	
	// Ice language namespace prefix with colon (if prefix is not empty).
	private String icePrefixWithColon = null;
	
	// Ice language namespace URI.
	private URI iceNamespaceURI = null;
	
	// XPath expression that obtains current date time.
	private String currentDateTimeVariable = null;
	private String currentDateTimeExpression = null;
	
	// Filter expression that identifies a time check event.
	private String timeCheckFilterCondition = null;
	
	// Filter expression that is true when the input is not a time check event.
	private String noTimeCheckFilterCondition = null;
	
	// Filter conditions that don't differentiate between trigger/inbound event types.
	private Set<String> nonDifferentiatingFilterConditions = new HashSet<String>();
	
	// Qualified names of the result variable of the invocation of wbm:serialize() function.
	private String[] wbmSerializeInvocationResultVariable = new String[1];
	
	// wbm namespace prefix with colon.
	private String wbmPrefixWithColon = null;
	
	// Compile time function name rewrite map.
	private Map<Pattern, String> functionNameSubstitutions = null;
	
	// Maps that substitute one event delivery option for another.
	private static Map<EventDeliveryOptionNoMatchesType, EventDeliveryOptionNoMatchesType> noMatchesSubstitutions = 
		new HashMap<EventDeliveryOptionNoMatchesType, EventDeliveryOptionNoMatchesType>();
	private static Map<EventDeliveryOptionOneMatchType, EventDeliveryOptionOneMatchType> oneMatchSubstitutions = 
		new HashMap<EventDeliveryOptionOneMatchType, EventDeliveryOptionOneMatchType>();
	private static Map<EventDeliveryOptionMultipleMatchesType, EventDeliveryOptionMultipleMatchesType> multipleMatchesSubstitutions = 
		new HashMap<EventDeliveryOptionMultipleMatchesType, EventDeliveryOptionMultipleMatchesType>();
	
	// Pattern used to extract the object name from an XPath predicate of the form:
	// [@name='<object-name>']/
	// Where <object-name> may contain single quote characters inside which are escaped
	// by other single quote characters i.e. Joe''s --> Joe's
	private static final String nameAttributeRegex = "\\[@name=\\'((([^\\'])|(\\'\\'))*?)\\'\\]/";
	private static final Pattern nameAttributePattern = Pattern.compile(nameAttributeRegex);
	
	// The number of predefined variable context data elements in the CBE.
	private static final int numberOfPredefinedContextDataElements = 7;
	
	// Map from aggregate expression aggregation types to function names.
	private static final Map<AggregationType, String> aggregationLiteralToFunctionName =
		new HashMap<AggregationType, String>();
	
	// Map from monitor model operator to corresponding XPath operator.
	private static final Map<String, String> operatorMap = new HashMap<String, String>();
	
	// Initialize maps for event delivery options. 
	static {
		// For the no matches case, CREATE_NEW_CONTEXT is handled as RAISE_EXCEPTION.
		noMatchesSubstitutions.put(
			EventDeliveryOptionNoMatchesType.RETRY_LITERAL,
			EventDeliveryOptionNoMatchesType.RETRY_LITERAL);
		// Every no-matches option is kept as is except CREATE_NEW_CONTEXT.
		noMatchesSubstitutions.put(
			EventDeliveryOptionNoMatchesType.IGNORE_LITERAL,
			EventDeliveryOptionNoMatchesType.IGNORE_LITERAL);
		noMatchesSubstitutions.put(
			EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL,
			EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL);
		noMatchesSubstitutions.put(
			EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL,
			EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL);
		
		// For the case of one match, the event is always delivered.
		oneMatchSubstitutions.put(
			EventDeliveryOptionOneMatchType.IGNORE_LITERAL,
			EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);
		oneMatchSubstitutions.put(
			EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL,
			EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);
		oneMatchSubstitutions.put(
			EventDeliveryOptionOneMatchType.RAISE_EXCEPTION_LITERAL,
			EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);
		
		// For the case of multiple matches, the event is always delivered to all.
		multipleMatchesSubstitutions.put(
			EventDeliveryOptionMultipleMatchesType.IGNORE_LITERAL,
			EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ALL_LITERAL);
		multipleMatchesSubstitutions.put(
			EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ANY_LITERAL,
			EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ALL_LITERAL);
		multipleMatchesSubstitutions.put(
			EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ALL_LITERAL,
			EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ALL_LITERAL);
		multipleMatchesSubstitutions.put(
			EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL,
			EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ALL_LITERAL);
	}
	
	// Initialize maps for aggregate expressions.
	static {
		// Initialize map from aggregation type to corresponding XPath function name.
		aggregationLiteralToFunctionName.put(AggregationType.AVG_LITERAL,   "avg");
		aggregationLiteralToFunctionName.put(AggregationType.COUNT_LITERAL, "count");
		aggregationLiteralToFunctionName.put(AggregationType.MAX_LITERAL,   "max");
		aggregationLiteralToFunctionName.put(AggregationType.MIN_LITERAL,   "min");
		aggregationLiteralToFunctionName.put(AggregationType.SUM_LITERAL,   "sum");
	}
	
	// Initialize maps for query expressions.
	static {
		// Initialize map from monitor model operator to corresponding XPath operator.
		operatorMap.put("equals", "=");
		// Operator names not present in this map look up as null.
		operatorMap.put("lessThan", "<");
		operatorMap.put("lessThanOrEquals", "<=");
		operatorMap.put("greaterThan", ">");
		operatorMap.put("greaterThanOrEquals", ">=");
		operatorMap.put("notEquals", "!=");
	}
	
	// ================================================================
	// MmToIceCompiler constructors
	// ================================================================
	
	/**
	 * Creates a monitor model to ICE compiler with the given compiler options.
	 * 
	 * @param options The compiler options to use for this compilation.
	 */
	public MmToIceCompiler(MmToIceCompilerOptions options)
		throws MmToIceCompilerException
	{
		this.options = options;
	}
	
	// ================================================================
	// MmToIceCompiler.compile() method
	// ================================================================
	
	/**
	 * Compiles the monitor model (*.mm) and event type schema (*.xsd) files in the given
	 * set of files,  generating a corresponding ICE (*.ice) and monitor model mapping (*.m2i)
	 * files in the same directory as the monitor model file.
	 * 
	 * @param files The files to compile
	 * @return A resource set with the resources corresponding to the generated mapping and ICE files.
	 * @throws MmToIceCompilerException If compilation was not successful.
	 */
	public ResourceSet compile(Collection<IFile> files)
		throws MmToIceCompilerException
	{
		// Separate monitor model (*.mm) and schema files (*.xsd).
		Set<IFile> schemaFiles = new HashSet<IFile>();
		
		// Null entries are skipped and files that are neither .mm nor .xsd are ignored. A file
		// whose location cannot be resolved stops the compilation.
		Iterator<IFile> fIter = files.iterator();
		while (fIter.hasNext()) {
			IFile file = fIter.next();
			
			if (file == null) {
				continue;
			}
			
			IPath filePath = file.getLocation();
			if (filePath == null) {
				throw new MmToIceCompilerException(
					"The path to file '" + file.getName() + "' passed to the MmToIce compiler could "
					+ "not be determined.");
			}
			
			String fileExtension = filePath.getFileExtension();
			
			if ("mm".equals(fileExtension)) {
				// A second .mm file in the collection throws. Because mmIFile is a field and is
				// never reset, calling compile() again on the same instance also throws here, so
				// each instance compiles only one model.
				if (mmIFile != null) {
					throw new MmToIceCompilerException(
						"More than one monitor model (.mm file) passed to the MmToIce compiler.");
				}
				
				mmIFile = file;
			}
			
			if ("xsd".equals(fileExtension)) {
				// Because this is a set, the same schema file passed twice is loaded only once.
				schemaFiles.add(file);
			}
		}
		
		if (mmIFile == null) {
			throw new MmToIceCompilerException(
				"No monitor model (.mm file) was found in the set of files passed to the MmToIce compiler.");
		}
		
		IContainer mmContainer = mmIFile.getParent();
		if (mmContainer == null) {
			throw new MmToIceCompilerException(
				"The container of the monitor model (.mm file) passed to the MmToIce compiler could not be determined.");
		}
		
		// Create the resource set and register the resource factories.
		
		ResourceSet rset = new ResourceSetImpl();
		XSDResolverUtil.addStandardMappings(rset);
		// The factories must be registered before any getResource call below. The casts to
		// MmResourceImpl and XMLResource depend on these extension mappings.
		rset.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
			"mm", new MmResourceFactoryImpl());
		rset.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
				Constants.getM2iFileExtension(), new M2iResourceFactoryImpl());
		rset.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
				Constants.getIceFileExtension(), new IceResourceFactoryImpl());
		
		// Load monitor model and extract monitor object and perform pre-compiler analysis.
		org.eclipse.emf.common.util.URI mmResourceURI =
			org.eclipse.emf.common.util.URI.createPlatformResourceURI(mmIFile.getFullPath().toString(), false);
		// This loads the model immediately; the cast relies on the "mm" factory registered above.
		mmResource = (MmResourceImpl) rset.getResource(mmResourceURI, true);
		
		// Only the first root object of the monitor model resource is used.
		DocumentRoot mmDocumentRoot = (DocumentRoot) mmResource.getContents().get(0);
		if (mmDocumentRoot == null) {
			throw new MmToIceCompilerException(
				"Failure to obtain document root from resource " + mmResource);
		}
		
		monitor = mmDocumentRoot.getMonitor();
		if (monitor == null) {
			throw new MmToIceCompilerException(
				"Failure to obtain monitor model from resource " + mmResource);
		}
		
		// Load event type schemas.
		eventTypes = new HashSet<XSDSchema>();
		
		for (IFile schemaFile : schemaFiles) {
			org.eclipse.emf.common.util.URI schemaURI =
				org.eclipse.emf.common.util.URI.createPlatformResourceURI(schemaFile.getFullPath().toString(), false);
			
			XSDResourceImpl xsdResource = (XSDResourceImpl) rset.getResource(schemaURI, true);
			
			XSDSchema schema = xsdResource.getSchema();
			
			eventTypes.add(schema);
		}
		
		// Calculate file names.
		
		org.eclipse.emf.common.util.URI mmFileURI =
			org.eclipse.emf.common.util.URI.createPlatformResourceURI(mmIFile.getParent().getFullPath().toString(), false);
		String mmFileName = mmIFile.getName();
		
		// The ICE and m2i files are generated to the same folder as the monitor model file.
		
		String mmFileNameWithoutExt = mmFileName;
		// Only the text after the last dot is dropped. For example, "order.mm" becomes "order" and
		// "a.b.mm" becomes "a.b". A name with no dot is kept whole, and the ICE and m2i extensions
		// are then appended.
		if (mmFileName.lastIndexOf('.') != (-1)) {
			mmFileNameWithoutExt = mmFileName.substring(0, mmFileName.lastIndexOf('.'));
		}
		
		org.eclipse.emf.common.util.URI iceFileURI =
			mmFileURI.appendSegment(mmFileNameWithoutExt + '.' + Constants.getIceFileExtension());
		org.eclipse.emf.common.util.URI m2iFileURI =
			mmFileURI.appendSegment(mmFileNameWithoutExt + '.' + Constants.getM2iFileExtension());
		
		XMLResource iceResource = null;
		XMLResource m2iResource = null;
		
		try {
			iceResource = (XMLResource) rset.createResource(iceFileURI);
			m2iResource = (XMLResource) rset.createResource(m2iFileURI);
		}
		catch (Exception cause) {
			if (iceResource == null) {
				throw new MmToIceCompilerException(
					"Faiure to create resource with URI " + iceFileURI, cause);
			}
			
			if (m2iResource == null) {
				throw new MmToIceCompilerException(
					"Faiure to create resource with URI " + m2iFileURI, cause);
			}
		}
		
		rset.getResources().add(iceResource);
		rset.getResources().add(m2iResource);
		
		// Create ICE model and wrap it in a document root object.
		com.ibm.wbimonitor.xml.ice.DocumentRoot iceDocumentRoot = IceFactory.eINSTANCE.createDocumentRoot();
		ice = IceFactory.eINSTANCE.createIce();
		// The ICE program id is the monitor id followed by a fixed suffix.
		ice.setId(monitor.getId() + Constants.getIceProgramIdSuffix());
		iceDocumentRoot.setIce(ice);
		
		// Create M2i model and wrap it in a document root object.
		com.ibm.wbimonitor.xml.ice.m2i.DocumentRoot m2iDocumentRoot =
			M2iFactory.eINSTANCE.createDocumentRoot();
		m2i = M2iFactory.eINSTANCE.createM2i();
		// The mapping records the URIs of both the generated ICE resource and the source monitor
		// model.
		m2i.setIceResource(iceResource.getURI().toString());
		m2i.setMmResource(mmResource.getURI().toString());
		m2iDocumentRoot.setM2i(m2i);
		
		// Analyze the monitor model.
		try {
			// The precompiler must run before anything below, because the target namespace,
			// namespace declarations and definition lists all come from it.
			mmPrecompiler = new MmPrecompiler(monitor, mmResource);
		}
		catch (MmPrecompilerException cause) {
			throw new MmToIceCompilerException(
				"Exception while analyzing monitor model; " +
				"id=" + monitor.getId() + "; " +
				"timestamp=" + monitor.getTimestamp(), cause);
		}
		
		// Set the monitor model target namespace.
		URI targetNamespaceURI = mmPrecompiler.getMonitorModelTargetNamespaceURI();
		mmTargetNamespaceName = targetNamespaceURI.toString();
		ice.setTargetNamespace(mmTargetNamespaceName);
		
		// Obtain namespace declarations for monitor object.
		Map<String, ?> namespaceDeclarations = mmPrecompiler.getNamespaceDeclarations(monitor);
		
		// Find the declared prefix for the monitor model target namespace.
		String preferredMmTargetNamespacePrefix = null;
		Set<? extends Map.Entry<String, ?>> namespaceDeclarationEntries = namespaceDeclarations.entrySet();
		// If several prefixes are bound to the target namespace, the last matching entry in
		// iteration order is used. If none is bound, null is passed as the preferred prefix.
		for (Map.Entry<String, ?> namespaceDeclaration : namespaceDeclarationEntries) {
			if (targetNamespaceURI.equals(namespaceDeclaration.getValue())) {
				preferredMmTargetNamespacePrefix = namespaceDeclaration.getKey();
			}
		}
		mmTargetNamespacePrefix = getIcePrefixForNamespaceName(mmTargetNamespaceName, preferredMmTargetNamespacePrefix);
		// An empty prefix means the namespace is the default one, so names are written unqualified
		// with no colon.
		mmTargetNamespacePrefixWithColon = (mmTargetNamespacePrefix.length() > 0) ?
			(mmTargetNamespacePrefix + ':') : (""); 
		
		// Set the variables namepace.
		String varsNamespaceName = targetNamespaceURI.toString() + Constants.getVariablesNamespaceSuffix();
		String varsNamespacePrefix = null;
		
		URI varsNamespaceURI = null;
		try {
			varsNamespaceURI = new URI(varsNamespaceName);
		}
		catch (URISyntaxException cause) {
			throw new MmToIceCompilerException(
				"URI generated for variables namespace '" +
				varsNamespaceName + "' is not a valid URI.");
		}
		
		ice.setVariableNamespace(varsNamespaceURI.toString());
		
		varsNamespacePrefix = Constants.getVariablesNamespaceDefaultPrefix();
		String temporaryString = getIcePrefixForNamespaceName(varsNamespaceURI.toString(), varsNamespacePrefix);
		varsPrefixWithColon = (temporaryString.length() > 0) ?
			(temporaryString + ':') : ("");
		
		// Calculate prefixes for other namespaces with preferred
		// defaults that we will need.
		
		xsPrefix = getIcePrefixForNamespaceName(Constants.getXmlSchemaNamespaceURI().toString(), Constants.getXmlSchemaNamespacePrefix());
		// When the prefix is empty, this is the same empty string.
		xsPrefixWithColon = xsPrefix.length() > 0 ? xsPrefix + ':' : xsPrefix;
		
		fnPrefix = getIcePrefixForNamespaceName(Constants.getXPathFunctionsNamespaceURI().toString(), Constants.getXPathFunctionsNamespacePrefix());
		fnPrefixWithColon = fnPrefix.length() > 0 ? fnPrefix + ':' : fnPrefix;
		
		// The rewrite map is built from xsPrefix, so it must be computed after xsPrefix is
		// assigned.
		functionNameSubstitutions = Constants.getFunctionNameSubstitutions(xsPrefix);
		
		try {
			iceNamespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/ice");
		}
		catch (URISyntaxException cause) {
			throw new MmToIceCompilerException("Internal error: Ice language namespace name 'http://www.ibm.com/xmlns/prod/websphere/ice' is not a valid URI.");
		}
		icePrefixWithColon = getIcePrefixForNamespaceName(iceNamespaceURI.toString(), "ice");
		// The colon is appended in place, so this field holds the bare prefix only until this
		// point.
		if (icePrefixWithColon.length() > 0) {
			icePrefixWithColon += ':';
		}
		
		// Build the path to the current date time variable and the expression that reads it.
		
		currentDateTimeVariable = '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
		                          varsPrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' + 
		                          varsPrefixWithColon + Constants.getCurrentDateTimeVariableName();
		currentDateTimeExpression = xsPrefixWithColon + "dateTime(" + currentDateTimeVariable + ')';
		
		// Calculate preferred string values that we will need.
		String timeCheckPrefix = getIcePrefixForNamespaceName(Constants.getTimeCheckEventRootElementNamespaceURI().toString(), Constants.getTimeCheckEventRootElementNamespacePrefix());
		String tempStringWithColon = timeCheckPrefix.length() > 0 ?
				timeCheckPrefix + ':'
			:
				"";
		timeCheckFilterCondition =
			xsPrefixWithColon + "string("
				+ '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()
				+ '/' + tempStringWithColon + Constants.getTimeCheckEventRootElementLocalName()
				+ "/@" + Constants.getCbeExtensionNameAttributeName() + ") = '"
				+ Constants.getTimeCheckEventExtensionName() + "'";
		// This wraps the time check condition in fn:not(...), so exactly one of the two conditions
		// holds for any input.
		noTimeCheckFilterCondition =
			fnPrefixWithColon + "not(" + timeCheckFilterCondition + ")";
		
		// Both conditions are recorded as ones that do not tell trigger and inbound event types
		// apart.
		nonDifferentiatingFilterConditions.add(timeCheckFilterCondition);
		nonDifferentiatingFilterConditions.add(noTimeCheckFilterCondition);
		
		// Calculate wbm namespace prefix and wbm:serialize() invocation result variable.
		wbmPrefixWithColon = getIcePrefixForNamespaceName(com.ibm.wbimonitor.ice.Constants.getBuiltInFunctionsNamespaceName(), com.ibm.wbimonitor.ice.Constants.getBuiltInFunctionsDefaultNamespacePrefix());
		if (wbmPrefixWithColon.length() > 0) {
			wbmPrefixWithColon += ':';
		}
		// The single array slot holds the qualified path of the first wbm:serialize() result
		// variable, which always ends in "_1". Its form matches currentDateTimeVariable except
		// that the last step uses the wbm prefix.
		wbmSerializeInvocationResultVariable[0] = '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
		                          varsPrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
		                          wbmPrefixWithColon + com.ibm.wbimonitor.ice.Constants.getWbmSerializeInvocationResultVariableName() + "_1";
		
		// Compile monitor model body that comes from monitor context inbound events and triggers.
		
		for (InboundEventType inboundEvent : mmPrecompiler.getInboundEventDefs()) {
			EObject inboundEventParent = inboundEvent.eContainer();
			
			if (inboundEventParent instanceof MonitoringContextType) {
				generateDownstreamEffects(inboundEvent);
			}
		}
		
		for (TriggerType trigger : mmPrecompiler.getTimeBasedTriggerDefs()) {
			EObject triggerParent = trigger.eContainer();
			
			if (triggerParent instanceof MonitoringContextType) {
				generateDownstreamEffects(trigger);
			}
		}
		
		// Generate logic for updating KPIs.
		for (KPIContextType kpiCtx: mmPrecompiler.getKpiContextDefs()) {
			generateKpiUpdateLogic(kpiCtx);
		}
		
		// Process triggers and inbound events contained by 
		// KPI monitoring contexts (as opposed to monitor 
		// or monitoring contexts).
		
		for (InboundEventType inboundEvent : mmPrecompiler.getInboundEventDefs()) {
			EObject inboundEventParent = inboundEvent.eContainer();
			
			if (inboundEventParent instanceof KPIContextType) {
				generateDownstreamEffects(inboundEvent);
			}
		}
		
		for (TriggerType trigger : mmPrecompiler.getTimeBasedTriggerDefs()) {
			EObject triggerParent = trigger.eContainer();
			
			if (triggerParent instanceof KPIContextType) {
				generateDownstreamEffects(trigger);
			}
		}
		
		// Generate logic for updating measures.
		if (monitor.getDimensionalModel() != null) {
			for (Iterator<?> cubeIter = monitor.getDimensionalModel().getCube().iterator(); cubeIter.hasNext();) {
				// Cube entries are taken from a raw list and cast to CubeType.
				CubeType measureCube = (CubeType) cubeIter.next();
				generateMeasuresUpdateLogic(measureCube);
			}
		}
		
		// Remove the default (i.e. "") namespace prefix if it is bound to the empty namespace.
		EMap<String,String> namespacePrefixMap =
			((com.ibm.wbimonitor.xml.ice.DocumentRoot) ice.eContainer()).getXMLNSPrefixMap();
		// The default prefix is removed only when it is bound to the empty namespace. A default
		// prefix bound to any other namespace is kept.
		if("".equals(namespacePrefixMap.get(""))) {
			namespacePrefixMap.removeKey("");
		}

		
		// Add document roots to resources and save.
		
		iceResource.getContents().add(iceDocumentRoot);
		m2iResource.getContents().add(m2iDocumentRoot);
		
		iceResource.getDefaultSaveOptions().put(XMLResource.OPTION_FORMATTED, true);
		iceResource.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION_IMPLEMENTATION, true);
		
		try {
			// The ICE file is saved first. If that save fails, the m2i file is not saved.
			iceResource.save(Collections.EMPTY_MAP);
		}
		catch (Exception cause) {
			throw new MmToIceCompilerException(
				"Faiure to save resource " + iceResource + "; reason: " + cause.getLocalizedMessage(), cause);
		}
		
		try {
			m2iResource.save(Collections.EMPTY_MAP);
		}
		catch (Exception cause) {
			throw new MmToIceCompilerException(
				"Faiure to save resource " + m2iResource + "; reason: " + cause.getLocalizedMessage(), cause);
		}
		
		// The returned set holds the loaded monitor model and schemas as well as the generated ICE
		// and m2i resources.
		return rset;
	}
	
}
