/*
 * Compiles one monitor model file and its event schema files into an ICE program and an m2i
 * mapping, saves both next to the model, and returns the resource set that holds them. compile()
 * loads the model and lets MmPrecompiler analyse it. It then fixes namespace prefixes and shared
 * XPath fragments in instance fields, and turns inbound events, time-based triggers, KPI contexts
 * and cubes into onEvent handlers whose nested fan-outs pick target context instances. Each
 * generated statement goes into its ICE block and also into an MmStep, so the mapping ties model
 * elements to statements. Prefixes are declared on demand in the ICE document root, so that root
 * must hold the ICE object before generation starts.
 */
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
import com.ibm.wbimonitor.xml.ice.Assign;
import com.ibm.wbimonitor.xml.ice.Branch;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import javax.xml.namespace.QName;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionMultipleMatches;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionNoMatches;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionOneMatch;
import com.ibm.wbimonitor.xml.ice.compiler.MmPrecompiler.Expression.TopLevelCondition;
import com.ibm.wbimonitor.xml.ice.Statement;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import java.util.regex.Matcher;
import com.ibm.wbimonitor.xml.ice.Emit;
import com.ibm.wbimonitor.xml.ice.Block;
import com.ibm.wbimonitor.xml.ice.IcePackage;
import com.ibm.wbimonitor.xml.ice.Macro;
import com.ibm.wbimonitor.xml.ice.Terminate;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.ice.Utils;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionFixedPeriodType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRepeatingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRollingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIDateTimeMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterOperatorType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.PeriodBasisType;
import com.ibm.wbimonitor.xml.model.mm.RepeatingPeriodTypeType;
import com.ibm.wbimonitor.xml.model.mm.RollingPeriodTypeType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import java.util.LinkedList;

/**
 * All compilation state lives in instance fields that compile() fills in a fixed order: options,
 * model, precompiler, prefixes, then the shared XPath fragments. Only after that does it call the
 * generator methods. The generators read these fields rather than taking them as parameters, so
 * they give correct output only when called from inside compile.
 */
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
	/**
	 * This is currentDateTimeVariable wrapped in an xs:dateTime() cast, using the chosen xs
	 * prefix. Stopwatch, trigger, KPI, measure and outbound event code all compare or subtract
	 * against it, so they all read the single value that each handler assigns at its start.
	 */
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
	/**
	 * Each substitution map is consulted only when building the fan-outs of enclosing contexts in
	 * generateCorrelationFanOuts. The innermost fan-out, which reaches the event's own context,
	 * uses the inbound event's options unchanged.
	 */
	private static Map<EventDeliveryOptionOneMatchType, EventDeliveryOptionOneMatchType> oneMatchSubstitutions = 
		new HashMap<EventDeliveryOptionOneMatchType, EventDeliveryOptionOneMatchType>();
	/**
	 * Looking up an option that is not a key, including null, returns null. That null falls into
	 * the 'Unexpected ... option' exception of generateCorrelationFanOuts, so every option the
	 * model can hold needs an entry in these tables.
	 */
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
		noMatchesSubstitutions.put(
			EventDeliveryOptionNoMatchesType.IGNORE_LITERAL,
			EventDeliveryOptionNoMatchesType.IGNORE_LITERAL);
		noMatchesSubstitutions.put(
			EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL,
			EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL);
		// This is the only no-matches entry that changes the option. An event aimed at a nested
		// context never creates an instance of an enclosing context; a missing match on an
		// enclosing level is treated as an error instead.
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
		// DELIVER_TO_ANY also widens to DELIVER_TO_ALL on enclosing levels, so every matching
		// ancestor instance is searched for targets at the next level down rather than just one of
		// them.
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
		// STDDEV has no entry. Both generateKpiUpdateLogic and generateMeasuresUpdateLogic test
		// for it before the lookup and build a square-root formula from count, sum and sum of
		// squares instead. Any other unmapped type makes the lookup return null and raises
		// 'Unexpected aggregation type'.
		aggregationLiteralToFunctionName.put(AggregationType.SUM_LITERAL,   "sum");
	}
	
	// Initialize maps for query expressions.
	static {
		// Initialize map from monitor model operator to corresponding XPath operator.
		operatorMap.put("equals", "=");
		operatorMap.put("lessThan", "<");
		operatorMap.put("lessThanOrEquals", "<=");
		operatorMap.put("greaterThan", ">");
		operatorMap.put("greaterThanOrEquals", ">=");
		// Keys are operator literals as returned by getLiteral(). The in, not-in, null-test and
		// like operators have no entry, so the lookup yields null for them and
		// generateKpiUpdateLogic handles each of them in its own branch.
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
		// Only stores the options. Nothing is loaded or checked here; the options are first read
		// by the generator methods during compile.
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
		
		// Sorts the input by file extension. Null entries are skipped, extensions are compared
		// case-sensitively (so .MM is not a model), and files that are neither .mm nor .xsd are
		// ignored without error.
		Iterator<IFile> fIter = files.iterator();
		while (fIter.hasNext()) {
			IFile file = fIter.next();
			
			if (file == null) {
				continue;
			}
			
			IPath filePath = file.getLocation();
			// IFile.getLocation() returns null when the resource cannot be mapped to a local file
			// system path. Without a path the extension cannot be read, so compilation stops here
			// instead of guessing the file's role.
			if (filePath == null) {
				throw new MmToIceCompilerException(
					"The path to file '" + file.getName() + "' passed to the MmToIce compiler could "
					+ "not be determined.");
			}
			
			String fileExtension = filePath.getFileExtension();
			
			if ("mm".equals(fileExtension)) {
				// mmIFile is an instance field that is never reset, so it also remembers the model
				// of an earlier compile call. A second call on the same object throws here at its
				// first .mm file, which means each compiler object serves exactly one compilation.
				if (mmIFile != null) {
					throw new MmToIceCompilerException(
						"More than one monitor model (.mm file) passed to the MmToIce compiler.");
				}
				
				mmIFile = file;
			}
			
			// Held in a set, so a schema file listed twice is loaded and added to eventTypes only
			// once.
			if ("xsd".equals(fileExtension)) {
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
		// Factories are registered by file extension. As a result, getResource returns an
		// MmResourceImpl for the model and createResource builds ICE and m2i resources for the
		// output URIs. The casts to MmResourceImpl and XMLResource below depend on these
		// registrations.
		XSDResolverUtil.addStandardMappings(rset);
		rset.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
			"mm", new MmResourceFactoryImpl());
		rset.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
				Constants.getM2iFileExtension(), new M2iResourceFactoryImpl());
		rset.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
				Constants.getIceFileExtension(), new IceResourceFactoryImpl());
		
		// Load monitor model and extract monitor object and perform pre-compiler analysis.
		org.eclipse.emf.common.util.URI mmResourceURI =
			org.eclipse.emf.common.util.URI.createPlatformResourceURI(mmIFile.getFullPath().toString(), false);
		// Loads and parses the model at this point. EMF reports a load failure as an unchecked
		// exception from getResource, not as an MmToIceCompilerException.
		mmResource = (MmResourceImpl) rset.getResource(mmResourceURI, true);
		
		// The null check catches only a null first element. A resource whose contents list is
		// empty fails earlier, on get(0), with an IndexOutOfBoundsException.
		DocumentRoot mmDocumentRoot = (DocumentRoot) mmResource.getContents().get(0);
		if (mmDocumentRoot == null) {
			throw new MmToIceCompilerException(
				"Failure to obtain document root from resource " + mmResource);
		}
		
		// All later generation starts from this monitor object and from the MmPrecompiler built
		// over it below.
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
			
			// Each schema is loaded into the same resource set as the model. The cast assumes the
			// resource set produced an XSDResourceImpl for .xsd files; each loaded schema is
			// collected in eventTypes.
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
		// Strips only the last extension: Order.mm gives Order, a.b.mm gives a.b, and a name
		// without a dot is kept as it is.
		if (mmFileName.lastIndexOf('.') != (-1)) {
			mmFileNameWithoutExt = mmFileName.substring(0, mmFileName.lastIndexOf('.'));
		}
		
		// Output names reuse the model's base name with the ICE and m2i extensions from Constants,
		// in the model's own folder. Compiling the same model again therefore overwrites the
		// earlier outputs when they are saved.
		org.eclipse.emf.common.util.URI iceFileURI =
			mmFileURI.appendSegment(mmFileNameWithoutExt + '.' + Constants.getIceFileExtension());
		org.eclipse.emf.common.util.URI m2iFileURI =
			mmFileURI.appendSegment(mmFileNameWithoutExt + '.' + Constants.getM2iFileExtension());
		
		XMLResource iceResource = null;
		XMLResource m2iResource = null;
		
		try {
			// createResource builds new, empty resources for these URIs, using the factories
			// registered above, and does not read any file already at that location.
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
		ice.setId(monitor.getId() + Constants.getIceProgramIdSuffix());
		// The ICE object must be inside its document root before any prefix is requested.
		// getIcePrefixForNamespaceName, getNamespaceURIforPrefix and the cleanup before saving all
		// reach the xmlns map through ice.eContainer(), which stays null until this setIce call.
		iceDocumentRoot.setIce(ice);
		
		// Create M2i model and wrap it in a document root object.
		com.ibm.wbimonitor.xml.ice.m2i.DocumentRoot m2iDocumentRoot =
			M2iFactory.eINSTANCE.createDocumentRoot();
		m2i = M2iFactory.eINSTANCE.createM2i();
		// The mapping stores the URIs of both the ICE resource and the model resource, so its
		// steps, which reference elements of either document, can be related to both files.
		m2i.setIceResource(iceResource.getURI().toString());
		m2i.setMmResource(mmResource.getURI().toString());
		m2iDocumentRoot.setM2i(m2i);
		
		// Analyze the monitor model.
		try {
			// The precompiler analyses the whole model once. Definitions, effects, analyzed
			// expressions and namespace declarations are all fetched from this instance later, so
			// it must exist before the prefix setup and the generation loops below.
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
		// The model's target namespace becomes the ICE targetNamespace. It is also the base of the
		// variables namespace built below.
		mmTargetNamespaceName = targetNamespaceURI.toString();
		ice.setTargetNamespace(mmTargetNamespaceName);
		
		// Obtain namespace declarations for monitor object.
		Map<String, ?> namespaceDeclarations = mmPrecompiler.getNamespaceDeclarations(monitor);
		
		// Find the declared prefix for the monitor model target namespace.
		String preferredMmTargetNamespacePrefix = null;
		Set<? extends Map.Entry<String, ?>> namespaceDeclarationEntries = namespaceDeclarations.entrySet();
		// If several prefixes are bound to the target namespace, the last one iterated wins, so
		// the choice follows the map's iteration order. If none is bound, null is passed on and
		// getIcePrefixForNamespaceName generates an ns<n> prefix.
		for (Map.Entry<String, ?> namespaceDeclaration : namespaceDeclarationEntries) {
			if (targetNamespaceURI.equals(namespaceDeclaration.getValue())) {
				preferredMmTargetNamespacePrefix = namespaceDeclaration.getKey();
			}
		}
		// The result is the empty string when the default namespace is chosen. The with-colon form
		// is then empty too, so generated element names stay unqualified instead of starting with
		// a bare colon.
		mmTargetNamespacePrefix = getIcePrefixForNamespaceName(mmTargetNamespaceName, preferredMmTargetNamespacePrefix);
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
		// Only the with-colon form is kept. varsPrefixWithColon qualifies every step inside the
		// variables variable, for example in the current time path, outbound event data and
		// standard deviation helpers.
		String temporaryString = getIcePrefixForNamespaceName(varsNamespaceURI.toString(), varsNamespacePrefix);
		varsPrefixWithColon = (temporaryString.length() > 0) ?
			(temporaryString + ':') : ("");
		
		// Calculate prefixes for other namespaces with preferred
		// defaults that we will need.
		
		xsPrefix = getIcePrefixForNamespaceName(Constants.getXmlSchemaNamespaceURI().toString(), Constants.getXmlSchemaNamespacePrefix());
		xsPrefixWithColon = xsPrefix.length() > 0 ? xsPrefix + ':' : xsPrefix;
		
		fnPrefix = getIcePrefixForNamespaceName(Constants.getXPathFunctionsNamespaceURI().toString(), Constants.getXPathFunctionsNamespacePrefix());
		fnPrefixWithColon = fnPrefix.length() > 0 ? fnPrefix + ':' : fnPrefix;
		
		// The substitution map is built from the chosen xs prefix, so it must come after the line
		// that fixes xsPrefix. It is passed unchanged to every expression translation.
		functionNameSubstitutions = Constants.getFunctionNameSubstitutions(xsPrefix);
		
		try {
			// A fixed literal, so the catch can only be reached if the literal itself is changed.
			iceNamespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/ice");
		}
		catch (URISyntaxException cause) {
			throw new MmToIceCompilerException("Internal error: Ice language namespace name 'http://www.ibm.com/xmlns/prod/websphere/ice' is not a valid URI.");
		}
		// The preferred prefix is ice. If ice is already bound to another namespace, a generated
		// ns<n> prefix is used; if the ICE namespace was already declared, its existing prefix is
		// reused.
		icePrefixWithColon = getIcePrefixForNamespaceName(iceNamespaceURI.toString(), "ice");
		if (icePrefixWithColon.length() > 0) {
			icePrefixWithColon += ':';
		}
		
		// Build the path to the current date time variable and the expression that reads it.
		
		currentDateTimeVariable = '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
		                          varsPrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' + 
		                          varsPrefixWithColon + Constants.getCurrentDateTimeVariableName();
		// The variable path has the shape
		// $<ice>variables/<vars>variables/<vars>current-date-time-name, with names from Constants
		// and each prefix omitted when empty. Every handler assigns this variable first, and all
		// time arithmetic reads it.
		currentDateTimeExpression = xsPrefixWithColon + "dateTime(" + currentDateTimeVariable + ')';
		
		// Calculate preferred string values that we will need.
		String timeCheckPrefix = getIcePrefixForNamespaceName(Constants.getTimeCheckEventRootElementNamespaceURI().toString(), Constants.getTimeCheckEventRootElementNamespacePrefix());
		String tempStringWithColon = timeCheckPrefix.length() > 0 ?
				timeCheckPrefix + ':'
			:
				"";
		// Produces xs:string($<input>/<prefix>root/@<attribute>) = '<time check name>', with all
		// names taken from Constants. Its negated form below becomes the default filter of inbound
		// event handlers that have no extension name.
		timeCheckFilterCondition =
			xsPrefixWithColon + "string("
				+ '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()
				+ '/' + tempStringWithColon + Constants.getTimeCheckEventRootElementLocalName()
				+ "/@" + Constants.getCbeExtensionNameAttributeName() + ") = '"
				+ Constants.getTimeCheckEventExtensionName() + "'";
		noTimeCheckFilterCondition =
			fnPrefixWithColon + "not(" + timeCheckFilterCondition + ")";
		
		nonDifferentiatingFilterConditions.add(timeCheckFilterCondition);
		nonDifferentiatingFilterConditions.add(noTimeCheckFilterCondition);
		
		// Calculate wbm namespace prefix and wbm:serialize() invocation result variable.
		wbmPrefixWithColon = getIcePrefixForNamespaceName(com.ibm.wbimonitor.ice.Constants.getBuiltInFunctionsNamespaceName(), com.ibm.wbimonitor.ice.Constants.getBuiltInFunctionsDefaultNamespacePrefix());
		// The built-in functions namespace is declared first, so the serialize result variable
		// name below can carry its prefix.
		if (wbmPrefixWithColon.length() > 0) {
			wbmPrefixWithColon += ':';
		}
		// This is the result variable of a wbm:serialize() call and ends in _1. It is handed to
		// every expression translation together with a list that collects the helper assignment
		// components each translation needs.
		wbmSerializeInvocationResultVariable[0] = '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
		                          varsPrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
		                          wbmPrefixWithColon + com.ibm.wbimonitor.ice.Constants.getWbmSerializeInvocationResultVariableName() + "_1";
		
		// Compile monitor model body that comes from monitor context inbound events and triggers.
		
		for (InboundEventType inboundEvent : mmPrecompiler.getInboundEventDefs()) {
			EObject inboundEventParent = inboundEvent.eContainer();
			
			// Events with another kind of container are left for the KPI pass below. Containers
			// that are neither a monitoring context nor a KPI context get no handler at all.
			if (inboundEventParent instanceof MonitoringContextType) {
				generateDownstreamEffects(inboundEvent);
			}
		}
		
		// getTimeBasedTriggerDefs supplies only time-based triggers. Other triggers are reached
		// through generateDownstreamEffects, when an event or another trigger makes them
		// applicable.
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
			// Cubes are processed only when the model has a dimensional model. A cube without
			// measures produces nothing at all.
			for (Iterator<?> cubeIter = monitor.getDimensionalModel().getCube().iterator(); cubeIter.hasNext();) {
				CubeType measureCube = (CubeType) cubeIter.next();
				generateMeasuresUpdateLogic(measureCube);
			}
		}
		
		// Remove the default (i.e. "") namespace prefix if it is bound to the empty namespace.
		EMap<String,String> namespacePrefixMap =
			((com.ibm.wbimonitor.xml.ice.DocumentRoot) ice.eContainer()).getXMLNSPrefixMap();
		// getCompletedNamespaceDeclarations maps the empty prefix to the empty namespace, and
		// declaring such a map in the ICE program can bind the empty prefix to the empty string in
		// the xmlns map. That binding is dropped before saving.
		if("".equals(namespacePrefixMap.get(""))) {
			namespacePrefixMap.removeKey("");
		}

		
		// Add document roots to resources and save.
		
		iceResource.getContents().add(iceDocumentRoot);
		m2iResource.getContents().add(m2iDocumentRoot);
		
		// These become default save options, so the save calls below, which pass an empty map,
		// still produce formatted output with the schema location implementation.
		iceResource.getDefaultSaveOptions().put(XMLResource.OPTION_FORMATTED, true);
		iceResource.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION_IMPLEMENTATION, true);
		
		try {
			// The ICE file is saved first. If the m2i save then fails, the ICE file already
			// written stays on disk.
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
		
		// The returned set also contains the loaded model and schema resources, not only the two
		// outputs.
		return rset;
	}

     /**
     * Generate the downstream effects of an inbound event.
     */
    private void generateDownstreamEffects(InboundEventType modelEntity) throws MmToIceCompilerException {
        // Create and register the MmStep which holds the forEach translations of the MM entity
        MmStep mmStep = M2iFactory.eINSTANCE.createMmStep();
        // One top-level step per inbound event definition. Every statement produced for this event
        // is recorded under it or under its child steps.
        m2i.getMmStep().add(mmStep);
        mmStep.setMmRef(modelEntity);

        // Create an onEvent element
        OnEvent onEvent = this.generateOnEvent(modelEntity);
        // Each inbound event definition gets its own handler, appended to the program.
        ice.getOnEvent().add(onEvent);

        // Add the onEvent element to the set of ICE elements generated from the modelEntity
        mmStep.getIceRefs().add(onEvent);

        // Generate the initial assignment of the current date time
        this.generateCurrentDateTimeAssignment(modelEntity, mmStep, onEvent);

        // Create a fanOut element to fan out to the contexts related to this modelEntity
        FanOut correlationFanOut = this.generateCorrelationFanOuts(modelEntity, mmStep, onEvent);

        // Generate context init logic of create-new-context related to the event
        if (modelEntity.getNoCorrelationMatches() == EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL) {
            // Initialization goes into the innermost fan-out before the downstream effects, so at
            // run time a newly created context is initialized before the event's effects update
            // it. The cast assumes the event's container is a context.
            ContextType contextType = (ContextType) modelEntity.eContainer();
            this.generateContextInitializationLogic(contextType, mmStep, correlationFanOut);
        }

        // Generate the downstream effects
        this.generateDownstreamEffects(modelEntity, mmStep, correlationFanOut);
    }

    /**
     * Generate the downstream effects of a time-based trigger.
     */
    private void generateDownstreamEffects(TriggerType modelEntity) throws MmToIceCompilerException {
        // Create and register the MmStep which holds the forEach translations of the MM entity
        MmStep mmStep = M2iFactory.eINSTANCE.createMmStep();
        // One top-level step per time-based trigger. generateStatementsForTimeBasedTrigger adds a
        // sub-step holding the trigger logic and returns the fan-out of the trigger's own context.
        m2i.getMmStep().add(mmStep);
        mmStep.setMmRef(modelEntity);

        // Generate time-based trigger specific statements
        FanOut contextUTFanOuts = this.generateStatementsForTimeBasedTrigger(modelEntity, mmStep, this.ice);

        // Generate the downstream effects
        int iNumStatementsSoFar = contextUTFanOuts.getStatements().size();
        // That fan-out ends with the trigger logic from generateTriggerLogic. Its last statements
        // are the disabled-trigger break, the already-triggered break (only for non-repeatable
        // triggers) and the assignment of true. The counts taken around this call let those breaks
        // be sized to skip exactly the statements added now.
        this.generateDownstreamEffects(modelEntity, mmStep, contextUTFanOuts);
        int iNumNewlyAddedStatements = contextUTFanOuts.getStatements().size() - iNumStatementsSoFar;
        // Example: a repeatable trigger with 12 statements before the call and 5 added. The break
        // at index 10 gets distance 7 and lands at index 17, the first statement after the
        // effects. For a non-repeatable trigger, index 10 holds the already-triggered break, and
        // the disabled break at index 9 gets distance 8, landing at the same place.
        Branch loopContinuationBranch = (Branch) contextUTFanOuts.getStatements().getValue(iNumStatementsSoFar - 2);
        loopContinuationBranch.setDistance(BigInteger.valueOf(iNumNewlyAddedStatements + 2));
        if (!modelEntity.isIsRepeatable()) {
            loopContinuationBranch = (Branch) contextUTFanOuts.getStatements().getValue(iNumStatementsSoFar - 3);
            loopContinuationBranch.setDistance(BigInteger.valueOf(iNumNewlyAddedStatements + 3));
        }
    }

    /**
     * Generate the onEvent element for the given inbound event definition.
     */
    private OnEvent generateOnEvent(InboundEventType modelEntity) throws MmToIceCompilerException {

        // Create the onEvent element
        OnEvent onEvent = IceFactory.eINSTANCE.createOnEvent();

        // Ensure that the appropriate namespace declarations are generated
        Map<String, URI> completedNamespaceDeclarations = this.getCompletedNamespaceDeclarations(modelEntity);
        // Declares every prefix visible at the event definition in the ICE program, keeping the
        // model's prefix names where they are free. The returned prefixes are not needed here;
        // only the declarations matter.
        Iterator<String> namespacePrefixes = completedNamespaceDeclarations.keySet().iterator();
        String namespaceName = null;
        while (namespacePrefixes.hasNext()) {
            String namespacePrefix = namespacePrefixes.next();
            namespaceName = completedNamespaceDeclarations.get(namespacePrefix).toString();
            this.getIcePrefixForNamespaceName(namespaceName, namespacePrefix);
        }

        // Determine the namespace name, local part, and prefix
        String[] nameLocalPartPrefix = this.getNamespaceNameLocalPartPrefix(modelEntity.getRootElement(), modelEntity);

        // The root element may come from a QName or from a prefixed string.
        // getNamespaceNameLocalPartPrefix returns the namespace, local part and ICE prefix in the
        // order QName's constructor takes them.
        onEvent.setRootElement(new QName(nameLocalPartPrefix[0], nameLocalPartPrefix[1], nameLocalPartPrefix[2]));

        // Determine the conditions for the onEvent element's filter, and build the filter expression
        String iceCbeRootElementSelector = this.getIcePrefixForNamespaceName(Constants.getCbeNamespaceURI().toString(), Constants.getCbeDefaultPrefix());
        // An empty prefix means the CBE namespace is the default one, so the root element name is
        // written unqualified.
        iceCbeRootElementSelector = iceCbeRootElementSelector.length() > 0 ? iceCbeRootElementSelector + ':' : "";

        String extensionNameFilterCondition = null;
        // Yields $<input>/<cbe>root/@extensionName = '<extension name>'. The name is placed
        // between single quotes exactly as the model gives it.
        if (modelEntity.getExtensionName() != null) {
            extensionNameFilterCondition = new StringBuilder().
                                                    append('$').
                                                    append(this.icePrefixWithColon).
                                                    append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()).
                                                    append("/").
                                                    append(iceCbeRootElementSelector).
                                                    append(Constants.getCbeRootElementNameLocalPart()).
                                                    append("/@extensionName = '").
                                                    append(modelEntity.getExtensionName()).
                                                    append('\'').
                                                    toString();
        } else {
            // Without an extension name, the handler still excludes time-check events; those are
            // consumed by the time-based trigger handlers.
            extensionNameFilterCondition = this.noTimeCheckFilterCondition;
        }

        String filterCondition = null;
        if (modelEntity.getFilter() != null) {
            try {
                // Get the analyzed filter expression
                MmPrecompiler.Expression analyzedModelFilterExpression = this.mmPrecompiler.getAnalyzedExpression(modelEntity.getFilter(), null);
                if (analyzedModelFilterExpression != null) {
                    List<String[]> unsupportedPaths = new ArrayList<String[]>();
                    // Null start and end positions translate the whole expression. The input
                    // variable is passed so that event paths are rewritten as paths under the
                    // handler's input.
                    filterCondition = analyzedModelFilterExpression.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
                                               null,
                                               null,
                                               this.getCompletedNamespaceDeclarations(modelEntity.getFilter()), // map of registered namespaces
                                               this.options.getMmPersistentFieldNamesGenerator(), // the name generator for persistent fields
                                               this.currentDateTimeVariable, // variable holding the current date time
                                               new StringBuilder().append('$').append(this.icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()).toString(), // variable holding the current event
                                               null,
                                               null,
                                               true,
                                               functionNameSubstitutions, // function name substitutions (may be null), to translate from MM to ICE function signatures
                                               wbmSerializeInvocationResultVariable, // name of a variable generated to hold the result of a wbm:serialize(...) invocation
                                               unsupportedPaths);
                    // A filter is a single attribute with no statements before it. A translation
                    // that reports wbm:serialize() helper components cannot be expressed there, so
                    // compilation stops.
                    if (!unsupportedPaths.isEmpty()) {
                        throw new MmToIceCompilerException("Unsupported wbm:serialize( ... ) invocation in filter expression '" + modelEntity.getFilter().getExpression() + "' of inbound event definition " + MmPrecompiler.printModelElement(modelEntity));
                    }
                }
            } catch (MmPrecompilerException e) {
                throw new MmToIceCompilerException("Caught exception while translating filter expression '" + modelEntity.getFilter().getExpression() + "' of inbound event definition " + MmPrecompiler.printModelElement(modelEntity), e);
            }
        }
        // Both parts are parenthesised before being joined with 'and', so an 'or' inside either
        // part keeps its meaning.
        if (extensionNameFilterCondition != null && filterCondition != null) {
            onEvent.setFilter(new StringBuilder("(").append(extensionNameFilterCondition).append(") and (").append(filterCondition).append(")").toString());
        } else if (extensionNameFilterCondition != null) {
            onEvent.setFilter(extensionNameFilterCondition);
        } else if (filterCondition != null) {
            onEvent.setFilter(filterCondition);
        }
        return onEvent;
    }

    /**
     * Generate the assignment of the current date time to the currentDateTimeVariable variable.
     */
    private void generateCurrentDateTimeAssignment(InboundEventType modelEntity, MmStep mmStep, OnEvent onEventElement) throws MmToIceCompilerException {
        // Triggers, KPI contexts and cubes call this with a null event definition; inbound event
        // handlers pass their own definition.
        String expression = null;
        if (this.options.useEventBasedTime()) {
            // Check if an event creation time path is specified (2 selects the creation time path)
            String creationTimePath = null;
            try {
                // A null or empty path means no creation time path applies, and the default CBE
                // creation time attribute is read instead.
                creationTimePath = this.mmPrecompiler.getEffectiveQoSPath(2, modelEntity);
            } catch (MmPrecompilerException e) {
                throw new MmToIceCompilerException("Caught exception while analyzing the Event Creation Time path '" + modelEntity.getCreationTimePath() + "' of the inbound event definition " + MmPrecompiler.printModelElement(modelEntity), e);
            }
            if (creationTimePath != null && creationTimePath.length() > 0) {
                // Translate the creation time path
                try {
                    MmPrecompiler.Expression analyzedCreationTimePath = this.mmPrecompiler.getAnalyzedExpression(modelEntity, 2);
                    List<String[]> unsupportedPaths = new ArrayList<String[]>();
                    // No current date time variable is passed, because this expression is the one
                    // that sets it. Event paths are rewritten under the input variable.
                    expression = analyzedCreationTimePath.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
                                               null,
                                               null,
                                               this.getCompletedNamespaceDeclarations(modelEntity), // map of registered namespaces
                                               this.options.getMmPersistentFieldNamesGenerator(), // the name generator for persistent fields
                                               null,
                                               new StringBuilder().append('$').append(this.icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()).toString(), // variable holding the current event
                                               null,
                                               null,
                                               true,
                                               this.functionNameSubstitutions, // function name substitutions (may be null), to translate from MM to ICE function signatures
                                               this.wbmSerializeInvocationResultVariable, // name of a variable generated to hold the result of a wbm:serialize(...) invocation
                                               unsupportedPaths);
                    if (!unsupportedPaths.isEmpty()) {
                        throw new MmToIceCompilerException("Unsupported wbm:serialize( ... ) invocation in event creation time path '" + modelEntity.getCreationTimePath() + "' of inbound event definition " + MmPrecompiler.printModelElement(modelEntity));
                    }
                } catch (MmPrecompilerException e) {
                    throw new MmToIceCompilerException("Caught exception while translating the Event Creation Time path '" + modelEntity.getCreationTimePath() + "' of the inbound event definition " + MmPrecompiler.printModelElement(modelEntity), e);
                }
            } else {
                // The default creation time attribute of the CBE root element is used
                String creationTimePathDefaultAlias = this.getIcePrefixForNamespaceName(Constants.getCbeNamespaceURI().toString(), Constants.getCbeDefaultPrefix());
                creationTimePathDefaultAlias = creationTimePathDefaultAlias.length() > 0 ? creationTimePathDefaultAlias + ':' : "";
                // Produces xs:dateTime($<input>/<cbe>root/@<creation time attribute>), so the
                // handler works with the timestamp the event carries rather than the processing
                // time.
                expression = new StringBuilder().
                                       append(this.xsPrefixWithColon).
                                       append("dateTime(").
                                       append('$').
                                       append(this.icePrefixWithColon).
                                       append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()).
                                       append('/').
                                       append(creationTimePathDefaultAlias).
                                       append(Constants.getCbeRootElementNameLocalPart()).
                                       append('/').
                                       append('@').
                                       append(Constants.getCbeCreationTimeAttributeName()).
                                       append(')').
                                       toString();
            }
        } else {
            // With processing time, fn:current-dateTime() is read once and stored. Every later
            // statement of the handler reads the stored variable, so all of them see the same
            // instant.
            expression = new StringBuilder().append(this.fnPrefixWithColon).append("current-dateTime()").toString();
        }

        // Generate the assignment of the current date time
        Assign currentTimeAssignment = IceFactory.eINSTANCE.createAssign();
        // Every handler starts with this assignment, and all later time arithmetic in the handler
        // reads the variable.
        currentTimeAssignment.setTarget(this.currentDateTimeVariable);
        currentTimeAssignment.setValue(expression);
        addStatement(currentTimeAssignment, mmStep);
        // The same Assign object is recorded in the step and added to the handler block.
        addStatement(currentTimeAssignment, onEventElement);
    }

	/**
	 * Builds one fan-out per context level, from the outermost context down to the event's own
	 * context, and nests each in the previous one. Returns the innermost fan-out, which the caller
	 * fills with initialization and downstream statements. Each correlation condition is placed on
	 * the level whose context it references.
	 */
	private FanOut generateCorrelationFanOuts(InboundEventType openTarget,
	                                          MmStep target,
	                                          OnEvent triggerEvent) throws MmToIceCompilerException
	{
		FanOut bottomFanOut = null;
		// Depth 1 means the event sits in a top-level context and needs only the innermost
		// fan-out. Depth 3 needs two enclosing fan-outs plus the innermost one.
		int originalOpenTargetNestingDepth = MmPrecompiler.getDepth(openTarget);
		if (originalOpenTargetNestingDepth < 1)
		{
			throw new MmToIceCompilerRuntimeException("Unexpected value "
			                                          + originalOpenTargetNestingDepth
			                                          + "' obtained for nesting depth of "
			                                          + MmPrecompiler.printModelElement(openTarget));
		}
		// Analyze the correlation predicate up front so its top-level conditions can be used below
		MmPrecompiler.Expression correlationPredicate = null;
		try
		{
			// The predicate is analysed once, and its top-level conditions are translated piece by
			// piece below. Without a predicate, every level correlates only on parent keys and on
			// the terminatedBy test.
			correlationPredicate = (openTarget.getCorrelationPredicate() != null) ? mmPrecompiler.getAnalyzedExpression(openTarget.getCorrelationPredicate(),
			                                                                                                            null)
			                                                                     : null;
		}
		catch (MmPrecompilerException e)
		{
			throw (new MmToIceCompilerException("Caught precompiler exception while analyzing correlation predicate '"
			                                           + openTarget.getCorrelationPredicate().getExpression()
			                                           + "' of inbound event definition "
			                                           + MmPrecompiler.printModelElement(openTarget),
			                                    e));
		}

		// Events of a KPI context always use fixed delivery options; otherwise
		// the options specified for the inbound event are used.
		EventDeliveryOptionNoMatchesType noMatchesOption = (openTarget.eContainer() instanceof KPIContextType) ? EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL
		                                                                                                       : openTarget.getNoCorrelationMatches();
		EventDeliveryOptionOneMatchType oneMatchOption = (openTarget.eContainer() instanceof KPIContextType) ? EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL
		                                                                                                    : openTarget.getOneCorrelationMatch();
		// Events inside a KPI context always target their KPI context instance with the
		// create-new, deliver and raise-exception options, whatever the event definition
		// specifies.
		EventDeliveryOptionMultipleMatchesType multipleMatchesOption = (openTarget.eContainer() instanceof KPIContextType) ? EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL
		                                                                                                                   : openTarget.getMultipleCorrelationMatches();

		// Declarations in scope of the correlation predicate, completed with the default, xs and
		// fn entries.
		Map completedDeclarations = getCompletedNamespaceDeclarations(openTarget.getCorrelationPredicate());

		// Collect the top-level conditions of the correlation predicate for each nesting depth
		List<List<TopLevelCondition>> topLevelConditionsByDepth = new ArrayList<List<TopLevelCondition>>();
		// Example: an event at depth 2 with conditions reporting depths 0, 1 and 2. The depth-0
		// and depth-1 conditions go to list 0 (the outer fan-out) and the depth-2 condition to
		// list 1 (the inner fan-out). A condition reporting a depth deeper than the event's is
		// placed in no list.
		for (int depth = 1; depth <= originalOpenTargetNestingDepth; ++depth)
		{
			List<TopLevelCondition> topLevelConditions = new ArrayList<TopLevelCondition>();
			topLevelConditionsByDepth.add(topLevelConditions);
			if (correlationPredicate == null)
			{
				continue;
			}
			for (TopLevelCondition c : correlationPredicate.getTopLevelConditions())
			{
				// A condition is placed at the depth it reports. One that references no context (a
				// constant, or the event alone) goes to the outermost fan-out.
				if (Math.max(c.getDepth(), 1) == depth)
				{
					topLevelConditions.add(c);
				}
			}
		}

		// Build one fan-out for each enclosing context level, from the outermost inwards;
		// each one is nested inside the fan-out of the previous level.
		for (int depth = 1; depth < originalOpenTargetNestingDepth; ++depth)
		{
			// Create the FO.
			FanOut fanOut = IceFactory.eINSTANCE.createFanOut();
			// Starts at the event's own context and climbs (original minus current) levels. For
			// original depth 3 and level 1, the loop climbs twice and reaches the top-level
			// context.
			ContextType thisTargetContext = (ContextType)openTarget.eContainer();
			for (int recurses = originalOpenTargetNestingDepth; recurses > depth; --recurses)
			{
				thisTargetContext = (ContextType)thisTargetContext.eContainer();
			}
			// The target root element is the context's dotted full path, qualified with the
			// model's target namespace and prefix.
			fanOut.setTargetRootElement(new QName(mmTargetNamespaceName,
			                                      MmPrecompiler.getFullPathForModelElement(thisTargetContext,
			                                                                               '.'),
			                                      mmTargetNamespacePrefix));

			// Conditions of one level are joined with 'and'. Each is translated from its own start
			// and end position in the predicate text.
			StringBuilder correlationPredicateForFO = new StringBuilder();
			List<TopLevelCondition> topLevelConditions = topLevelConditionsByDepth.get(depth - 1);
			List<String[]> statementsForWbmSerializes = new ArrayList<String[]>();
			if (topLevelConditions != null && !topLevelConditions.isEmpty())
			{
				for (int i = 0; i < topLevelConditions.size(); ++i)
				{
					List<String[]> wbmSerializeStatementComponents = new ArrayList<String[]>();
					if (i > 0)
					{
						correlationPredicateForFO.append(" and ");
					}
					try
					{
						// Each condition collects its own wbm:serialize() helper components. After
						// translation they are merged into the level's list.
						correlationPredicateForFO.append(correlationPredicate.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(topLevelConditions.get(i)
						                                                                                                                           .getStartPosition(),
						                                                                                                                         topLevelConditions.get(i)
						                                                                                                                                           .getEndPosition(),
						                                                                                                                         completedDeclarations,
						                                                                                                                         options.getMmPersistentFieldNamesGenerator(),
						                                                                                                                         currentDateTimeVariable,
						                                                                                                                         new StringBuilder(String.valueOf('$')).append(icePrefixWithColon)
						                                                                                                                                                               .append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName()
						                                                                                                                                                                                                       .getLocalPart())
						                                                                                                                                                               .toString(),
						                                                                                                                         new StringBuilder(String.valueOf('$')).append(icePrefixWithColon)
						                                                                                                                                                               .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(null)
						                                                                                                                                                                                                       .getLocalPart())
						                                                                                                                                                               .append(Constants.getDepthPlaceholderRegex())
						                                                                                                                                                               .toString(),
						                                                                                                                         null,
						                                                                                                                         true,
						                                                                                                                         functionNameSubstitutions,
						                                                                                                                         wbmSerializeInvocationResultVariable,
						                                                                                                                         wbmSerializeStatementComponents));
					}
					catch (MmPrecompilerException e)
					{
						throw (new MmToIceCompilerException("Caught exception while translating some top-level conditions of correlation predicate '"
						                                           + openTarget.getCorrelationPredicate().getExpression()
						                                           + "' of inbound event definition "
						                                           + MmPrecompiler.printModelElement(openTarget),
						                                    e));
					}
					statementsForWbmSerializes.addAll(wbmSerializeStatementComponents);
				}
			}
			// Below the outermost level the target must be a child of the previous level's target
			if (depth > 1)
			{
				// Below the top level, an instance matches only if its parent key equals the ice
				// key of the instance selected by the enclosing fan-out, which holds target
				// variable depth minus one.
				if (correlationPredicateForFO.length() > 0)
				{
					correlationPredicateForFO.append(" and ");
				}
				// Produces xs:string($<target d>/<ns>path/<ns>parentKey) = xs:string($<target
				// d-1>/<ns>parentPath/@<ice>key), with the metric and attribute names taken from
				// Constants.
				correlationPredicateForFO.append(new StringBuilder(String.valueOf(xsPrefixWithColon)).append("string(")
				                                                                                     .append('$')
				                                                                                     .append(icePrefixWithColon)
				                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth)
				                                                                                                                             .getLocalPart())
				                                                                                     .append('/')
				                                                                                     .append(mmTargetNamespacePrefixWithColon)
				                                                                                     .append(MmPrecompiler.getFullPathForModelElement(thisTargetContext,
				                                                                                                                                      '.'))
				                                                                                     .append('/')
				                                                                                     .append(mmTargetNamespacePrefixWithColon)
				                                                                                     .append(Constants.getParentKeyMetricName())
				                                                                                     .append(") = ")
				                                                                                     .append(xsPrefixWithColon)
				                                                                                     .append("string(")
				                                                                                     .append('$')
				                                                                                     .append(icePrefixWithColon)
				                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth - 1)
				                                                                                                                             .getLocalPart())
				                                                                                     .append('/')
				                                                                                     .append(mmTargetNamespacePrefixWithColon)
				                                                                                     .append(MmPrecompiler.getFullPathForModelElement((ContextType)thisTargetContext.eContainer(),
				                                                                                                                                      '.'))
				                                                                                     .append("/@")
				                                                                                     .append(icePrefixWithColon)
				                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName()
				                                                                                                                             .getLocalPart())
				                                                                                     .append(')')
				                                                                                     .toString());
			}
			// Exclude targets that were terminated by the current execution
			if (correlationPredicateForFO.length() > 0)
			{
				correlationPredicateForFO.append(" and ");
			}
			// Produces fn:not(xs:string($<target d>/<ns>path/<ns>terminatedBy) != $<executionId>).
			// generateTerminationLogic writes the execution id into that same field.
			correlationPredicateForFO.append(new StringBuilder(String.valueOf(fnPrefixWithColon)).append("not(")
			                                                                                     .append(xsPrefixWithColon)
			                                                                                     .append("string(")
			                                                                                     .append('$')
			                                                                                     .append(icePrefixWithColon)
			                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth)
			                                                                                                                             .getLocalPart())
			                                                                                     .append('/')
			                                                                                     .append(mmTargetNamespacePrefixWithColon)
			                                                                                     .append(MmPrecompiler.getFullPathForModelElement(thisTargetContext,
			                                                                                                                                      '.'))
			                                                                                     .append('/')
			                                                                                     .append(mmTargetNamespacePrefixWithColon)
			                                                                                     .append(Constants.getTerminatedByMetricName())
			                                                                                     .append(") != $")
			                                                                                     .append(icePrefixWithColon)
			                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getExecutionIdVariableQName()
			                                                                                                                             .getLocalPart())
			                                                                                     .append(")")
			                                                                                     .toString());
			// The predicate is never empty here, because the terminatedBy test is always appended.
			fanOut.setCorrelationPredicate(correlationPredicateForFO.toString());
			// Assign the substituted multi-match behaviors to the FO
			EventDeliveryOptionNoMatchesType substitutedNoMatchesOption = noMatchesSubstitutions.get(noMatchesOption);

			// Enclosing levels use the substituted options. Given the substitution table, only
			// RETRY, IGNORE and RAISE_EXCEPTION can occur here for no-matches, and RAISE_EXCEPTION
			// is written as TREATASERROR.
			if (substitutedNoMatchesOption == EventDeliveryOptionNoMatchesType.IGNORE_LITERAL)
			{
				fanOut.setNoMatches(EventDeliveryOptionNoMatches.IGNORE_LITERAL);
			}
			else if (substitutedNoMatchesOption == EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL)
			{
				fanOut.setNoMatches(EventDeliveryOptionNoMatches.TREATASERROR_LITERAL);
			}
			else if (substitutedNoMatchesOption == EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL)
			{
				fanOut.setNoMatches(EventDeliveryOptionNoMatches.CREATENEWTARGET_LITERAL);
			}
			else if (substitutedNoMatchesOption == EventDeliveryOptionNoMatchesType.RETRY_LITERAL)
			{
				fanOut.setNoMatches(EventDeliveryOptionNoMatches.RETRY_LITERAL);
			}
			else
			{
				throw new MmToIceCompilerException("Unexpected no-correlation-matches option "
				                                   + substitutedNoMatchesOption
				                                   + " for higher-level fan-out (depth=" + depth
				                                   + ") for inbound event definition "
				                                   + MmPrecompiler.printModelElement(openTarget));
			}
			// The one-match table yields DELIVER_EVENT for every known option, so enclosing levels
			// always deliver to a single match.
			EventDeliveryOptionOneMatchType substitutedOneMatchOption = oneMatchSubstitutions.get(oneMatchOption);
			if (substitutedOneMatchOption == EventDeliveryOptionOneMatchType.IGNORE_LITERAL)
			{
				fanOut.setOneMatch(EventDeliveryOptionOneMatch.IGNORE_LITERAL);
			}
			else if (substitutedOneMatchOption == EventDeliveryOptionOneMatchType.RAISE_EXCEPTION_LITERAL)
			{
				fanOut.setOneMatch(EventDeliveryOptionOneMatch.TREATASERROR_LITERAL);
			}
			else if (substitutedOneMatchOption == EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL)
			{
				fanOut.setOneMatch(EventDeliveryOptionOneMatch.DELIVERTOTARGET_LITERAL);
			}
			else
			{
				throw new MmToIceCompilerException("Unexpected one-correlation-match option "
				                                   + substitutedOneMatchOption
				                                   + " for higher-level fan-out (depth=" + depth
				                                   + ") for inbound event definition "
				                                   + MmPrecompiler.printModelElement(openTarget));
			}
			// The multiple-matches table yields DELIVER_TO_ALL for every known option, so
			// enclosing levels pass every match down.
			EventDeliveryOptionMultipleMatchesType substitutedMultipleMatchesOption = multipleMatchesSubstitutions.get(multipleMatchesOption);
			if (substitutedMultipleMatchesOption == EventDeliveryOptionMultipleMatchesType.IGNORE_LITERAL)
			{
				fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.IGNORE_LITERAL);
			}
			else if (substitutedMultipleMatchesOption == EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL)
			{
				fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.TREATASERROR_LITERAL);
			}
			else if (substitutedMultipleMatchesOption == EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ANY_LITERAL)
			{
				fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOANY_LITERAL);
			}
			else if (substitutedMultipleMatchesOption == EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ALL_LITERAL)
			{
				fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOALL_LITERAL);
			}
			else
			{
				throw new MmToIceCompilerException("Unexpected multiple-correlation-matches option "
				                                   + substitutedMultipleMatchesOption
				                                   + " for higher-level fan-out (depth=" + depth
				                                   + ") for inbound event definition "
				                                   + MmPrecompiler.printModelElement(openTarget));
			}

			// Add the Assigns for the WBMSerialize calls
			for (Assign assignStatement : assignmentsForWbmSerialize(statementsForWbmSerializes))
			{
				// wbm:serialize() helper assignments are placed in the enclosing block ahead of
				// the fan-out whose predicate needs them, and are also recorded in the step.
				addStatement(assignStatement, target);
				addStatement(assignStatement, (depth == 1) ? triggerEvent
				                                          : bottomFanOut);
			}
			// Nest the FO in the trigger event (outermost level) or in the previous FO
			addStatement(fanOut, target);
			// Level 1 nests in the handler itself. Deeper levels nest in the fan-out built in the
			// previous iteration.
			addStatement(fanOut, (depth == 1) ? triggerEvent
			                                 : bottomFanOut);
			// After the loop, bottomFanOut is the deepest enclosing fan-out, and it receives the
			// innermost one.
			bottomFanOut = fanOut;
		}
		// Now the FO that delivers directly to the context of the inbound event
		FanOut fanOut = IceFactory.eINSTANCE.createFanOut();
		// Build the target path and set it
		ContextType thisTargetContext = (ContextType)openTarget.eContainer();
		// The innermost fan-out targets the event's own container context.
		fanOut.setTargetRootElement(new QName(mmTargetNamespaceName,
		                                      MmPrecompiler.getFullPathForModelElement(thisTargetContext,
		                                                                               '.'),
		                                      mmTargetNamespacePrefix));

		StringBuilder correlationPredicateForFO = new StringBuilder();
		// The last list of conditions belongs to the event's own level.
		List<TopLevelCondition> topLevelConditions = topLevelConditionsByDepth.get(originalOpenTargetNestingDepth - 1);
		List<String[]> statementsForWbmSerializes = new ArrayList<String[]>();
		if (topLevelConditions != null && !topLevelConditions.isEmpty())
		{
			for (int i = 0; i < topLevelConditions.size(); ++i)
			{
				List<String[]> wbmSerializeStatementComponents = new ArrayList<String[]>();
				if (i > 0)
				{
					correlationPredicateForFO.append(" and ");
				}
				try
				{
					correlationPredicateForFO.append(correlationPredicate.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(topLevelConditions.get(i)
					                                                                                                                           .getStartPosition(),
					                                                                                                                         topLevelConditions.get(i)
					                                                                                                                                           .getEndPosition(),
					                                                                                                                         completedDeclarations,
					                                                                                                                         options.getMmPersistentFieldNamesGenerator(),
					                                                                                                                         currentDateTimeVariable,
					                                                                                                                         new StringBuilder(String.valueOf('$')).append(icePrefixWithColon)
					                                                                                                                                                               .append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName()
					                                                                                                                                                                                                       .getLocalPart())
					                                                                                                                                                               .toString(),
					                                                                                                                         new StringBuilder(String.valueOf('$')).append(icePrefixWithColon)
					                                                                                                                                                               .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(null)
					                                                                                                                                                                                                       .getLocalPart())
					                                                                                                                                                               .append(Constants.getDepthPlaceholderRegex())
					                                                                                                                                                               .toString(),
					                                                                                                         null,
					                                                                                                         true,
					                                                                                                         functionNameSubstitutions,
					                                                                                                         wbmSerializeInvocationResultVariable,
					                                                                                                         wbmSerializeStatementComponents));
				}
				catch (MmPrecompilerException e)
				{
					throw (new MmToIceCompilerException("Caught exception while translating some top-level conditions of correlation predicate '"
					                                           + openTarget.getCorrelationPredicate().getExpression()
					                                           + "' of inbound event definition "
					                                           + MmPrecompiler.printModelElement(openTarget),
					                                    e));
				}
				statementsForWbmSerializes.addAll(wbmSerializeStatementComponents);
			}
		}
		// For nested contexts the target must be a child of the previous level's target
		if (originalOpenTargetNestingDepth > 1)
		{
			if (correlationPredicateForFO.length() > 0)
			{
				correlationPredicateForFO.append(" and ");
			}
			// Same parent-key test as on enclosing levels, compared against target variable depth
			// minus one, which the last enclosing fan-out holds.
			correlationPredicateForFO.append(new StringBuilder(String.valueOf(xsPrefixWithColon)).append("string(")
			                                                                                     .append('$')
			                                                                                     .append(icePrefixWithColon)
			                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(originalOpenTargetNestingDepth)
			                                                                                                                             .getLocalPart())
			                                                                                     .append('/')
			                                                                                     .append(mmTargetNamespacePrefixWithColon)
			                                                                                     .append(MmPrecompiler.getFullPathForModelElement(thisTargetContext,
			                                                                                                                                      '.'))
			                                                                                     .append('/')
			                                                                                     .append(mmTargetNamespacePrefixWithColon)
			                                                                                     .append(Constants.getParentKeyMetricName())
			                                                                                     .append(") = ")
			                                                                                     .append(xsPrefixWithColon)
			                                                                                     .append("string(")
			                                                                                     .append('$')
			                                                                                     .append(icePrefixWithColon)
			                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(originalOpenTargetNestingDepth - 1)
			                                                                                                                             .getLocalPart())
			                                                                                     .append('/')
			                                                                                     .append(mmTargetNamespacePrefixWithColon)
			                                                                                     .append(MmPrecompiler.getFullPathForModelElement((ContextType)thisTargetContext.eContainer(),
			                                                                                                                                      '.'))
			                                                                                     .append("/@")
			                                                                                     .append(icePrefixWithColon)
			                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName()
			                                                                                                                             .getLocalPart())
			                                                                                     .append(')')
			                                                                                     .toString());
		}
		// Exclude targets that were terminated by the current execution
		if (correlationPredicateForFO.length() > 0)
		{
			correlationPredicateForFO.append(" and ");
		}
		correlationPredicateForFO.append(new StringBuilder(String.valueOf(fnPrefixWithColon)).append("not(")
		                                                                                     .append(xsPrefixWithColon)
		                                                                                     .append("string(")
		                                                                                     .append('$')
		                                                                                     .append(icePrefixWithColon)
		                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(originalOpenTargetNestingDepth)
		                                                                                                                             .getLocalPart())
		                                                                                     .append('/')
		                                                                                     .append(mmTargetNamespacePrefixWithColon)
		                                                                                     .append(MmPrecompiler.getFullPathForModelElement(thisTargetContext,
		                                                                                                                                      '.'))
		                                                                                     .append('/')
		                                                                                     .append(mmTargetNamespacePrefixWithColon)
		                                                                                     .append(Constants.getTerminatedByMetricName())
		                                                                                     .append(") != $")
		                                                                                     .append(icePrefixWithColon)
		                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getExecutionIdVariableQName()
		                                                                                                                             .getLocalPart())
		                                                                                     .append(")")
		                                                                                     .toString());
		fanOut.setCorrelationPredicate(correlationPredicateForFO.toString());

		// Assign the unsubstituted multi-match behaviors to the FO
		if (noMatchesOption == EventDeliveryOptionNoMatchesType.IGNORE_LITERAL)
		{
			// The innermost level maps the event's options one to one. CREATE_NEW_CONTEXT becomes
			// CREATENEWTARGET, which generateDownstreamEffects pairs with context initialization
			// logic.
			fanOut.setNoMatches(EventDeliveryOptionNoMatches.IGNORE_LITERAL);
		}
		else if (noMatchesOption == EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL)
		{
			fanOut.setNoMatches(EventDeliveryOptionNoMatches.TREATASERROR_LITERAL);
		}
		else if (noMatchesOption == EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL)
		{
			fanOut.setNoMatches(EventDeliveryOptionNoMatches.CREATENEWTARGET_LITERAL);
		}
		else if (noMatchesOption == EventDeliveryOptionNoMatchesType.RETRY_LITERAL)
		{
			fanOut.setNoMatches(EventDeliveryOptionNoMatches.RETRY_LITERAL);
		}
		else
		{
			throw new MmToIceCompilerException("Unexpected no-correlation-matches option "
			                                   + noMatchesOption + " for fan-out (depth="
			                                   + originalOpenTargetNestingDepth
			                                   + ") for inbound event definition "
			                                   + MmPrecompiler.printModelElement(openTarget));
		}
		if (oneMatchOption == EventDeliveryOptionOneMatchType.IGNORE_LITERAL)
		{
			fanOut.setOneMatch(EventDeliveryOptionOneMatch.IGNORE_LITERAL);
		}
		else if (oneMatchOption == EventDeliveryOptionOneMatchType.RAISE_EXCEPTION_LITERAL)
		{
			fanOut.setOneMatch(EventDeliveryOptionOneMatch.TREATASERROR_LITERAL);
		}
		else if (oneMatchOption == EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL)
		{
			fanOut.setOneMatch(EventDeliveryOptionOneMatch.DELIVERTOTARGET_LITERAL);
		}
		else
		{
			throw new MmToIceCompilerException("Unexpected one-correlation-match option "
			                                   + oneMatchOption + " for higher-level fan-out (depth="
			                                   + originalOpenTargetNestingDepth
			                                   + ") for inbound event definition "
			                                   + MmPrecompiler.printModelElement(openTarget));
		}
		if (multipleMatchesOption == EventDeliveryOptionMultipleMatchesType.IGNORE_LITERAL)
		{
			fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.IGNORE_LITERAL);
		}
		else if (multipleMatchesOption == EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL)
		{
			fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.TREATASERROR_LITERAL);
		}
		else if (multipleMatchesOption == EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ANY_LITERAL)
		{
			fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOANY_LITERAL);
		}
		else if (multipleMatchesOption == EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ALL_LITERAL)
		{
			fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOALL_LITERAL);
		}
		else
		{
			throw new MmToIceCompilerException("Unexpected multiple-correlation-matches option "
			                                   + multipleMatchesOption
			                                   + " for higher-level fan-out (depth="
			                                   + originalOpenTargetNestingDepth
			                                   + ") for inbound event definition "
			                                   + MmPrecompiler.printModelElement(openTarget));
		}
		// Helper assignments of the innermost level go into the block that encloses the innermost
		// fan-out, placed before it.
		for (Assign assignStatement : assignmentsForWbmSerialize(statementsForWbmSerializes))
		{
			addStatement(assignStatement, target);
			addStatement(assignStatement,
			             (originalOpenTargetNestingDepth == 1) ? triggerEvent
			                                                  : bottomFanOut);
		}
		// Nest the FO in the trigger event (top-level context) or in the last enclosing FO
		addStatement(fanOut, target);
		addStatement(fanOut,
		             (originalOpenTargetNestingDepth == 1) ? triggerEvent
		                                                  : bottomFanOut);
		// The caller adds initialization and downstream statements to this fan-out.
		return fanOut;
	}

	/**
	 * Builds the handler for time-check events of one trigger. It has a filter that accepts checks
	 * addressed to all triggers or to this one, and a chain of fan-outs over every live instance
	 * of each ancestor context. The innermost fan-out gets a due-time test, the rescheduling of
	 * the next evaluation, and the trigger logic; that fan-out is returned.
	 */
	private FanOut generateStatementsForTimeBasedTrigger(
			TriggerType mmTriggerType, 
			MmStep mmStepForMmTrigger,
			Ice iceRoot) throws MmToIceCompilerException 
	{
		// get parent context
		ContextType parentContextForTrigger = (ContextType) mmTriggerType.eContainer();
		// The trigger's depth is used both as the number of nested fan-outs and as the index of
		// the innermost target variable.
		Integer parentContextDepth = MmPrecompiler.getDepth(mmTriggerType);

		// create onEvent element
		OnEvent iceTimeCheckInputEventHandler = IceFactory.eINSTANCE.createOnEvent();
		// Each time-based trigger gets its own handler. The handler and every fan-out, branch and
		// assignment built here are recorded directly in the trigger's step.
		iceRoot.getOnEvent().add(iceTimeCheckInputEventHandler);
		mmStepForMmTrigger.getIceRefs().add(iceTimeCheckInputEventHandler);

		// set root element
		String timeCheckInputEventQnameLocalPart = Constants.getTimeCheckEventRootElementLocalName();
		URI timeCheckInputEventQnameNsUri = Constants.getTimeCheckEventRootElementNamespaceURI();
		String timeCheckInputEventQnameNsPrefix = getIcePrefixForNamespaceName(timeCheckInputEventQnameNsUri.toString(),Constants.getTimeCheckEventRootElementNamespacePrefix());
		iceTimeCheckInputEventHandler.setRootElement(new QName(timeCheckInputEventQnameNsUri.toString(), timeCheckInputEventQnameLocalPart, timeCheckInputEventQnameNsPrefix));
		String timeCheckInputEventQnamePrefixWithColon = "";
		if (timeCheckInputEventQnameNsPrefix.length()>0) timeCheckInputEventQnamePrefixWithColon = timeCheckInputEventQnameNsPrefix + ':';
		String mmTargetNamespaceNameInCurlyBraces = "";
		// Builds a Clark-style {namespace} prefix for the message test, empty when the target
		// namespace is empty. The filter accepts time-check events whose message attribute is
		// absent, or equals '{<target namespace>}<dotted trigger path>', so a check can address
		// every trigger or exactly this one.
		if (mmTargetNamespaceName.length()>0) mmTargetNamespaceNameInCurlyBraces = '{' + mmTargetNamespaceName.toString() + '}';

		// set filter condition
		iceTimeCheckInputEventHandler.setFilter(
					timeCheckFilterCondition 
					+
					" and " + "(" + fnPrefixWithColon + "empty($" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart() + '/' + timeCheckInputEventQnamePrefixWithColon + Constants.getTimeCheckEventRootElementLocalName() + "/@" + Constants.getCbeMsgAttributeName() + ") or " + xsPrefixWithColon + "string($" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart() + '/' + timeCheckInputEventQnamePrefixWithColon + Constants.getTimeCheckEventRootElementLocalName() + "/@" + Constants.getCbeMsgAttributeName() + ") = '" + mmTargetNamespaceNameInCurlyBraces + MmPrecompiler.getFullPathForModelElement(mmTriggerType, '.') + "')"
					 );

		// add the current date-time assignment to the event handler
		generateCurrentDateTimeAssignment(null, mmStepForMmTrigger, iceTimeCheckInputEventHandler);

		// The fan-out created last is kept in the current variable, and the previous one receives
		// the next level.
		FanOut iceFanOutEveryConstituentInstance = null;
		FanOut previousIceFanOutEveryConstituentInstance = null;

		// Every level uses IGNORE, DELIVER and DELIVER_TO_ALL, so a level with no live instance
		// does nothing and every matching instance is visited.
		for (int currentDepth = 1; currentDepth<=parentContextDepth; ++currentDepth)
		{
			// create fanout element which refers to the MM element
			iceFanOutEveryConstituentInstance = IceFactory.eINSTANCE.createFanOut();
			// first fanout will be attached to onEvent
			if (previousIceFanOutEveryConstituentInstance==null) addStatement(iceFanOutEveryConstituentInstance, iceTimeCheckInputEventHandler);
			// all following fan outs shall be nested fan outs
			else addStatement(iceFanOutEveryConstituentInstance, previousIceFanOutEveryConstituentInstance);
			mmStepForMmTrigger.getIceRefs().add(iceFanOutEveryConstituentInstance);

			// navigate up the context hierarchy to determine the corresponding ancestor context for the current depth
			ContextType currentAncestorContext = parentContextForTrigger;
			// Climbs from the trigger's context to the ancestor of the current level; for depth 3
			// and level 1 the loop climbs twice.
			for (int iDown=parentContextDepth; iDown>currentDepth; --iDown) currentAncestorContext = (ContextType) currentAncestorContext.eContainer();

			// set target root element
			iceFanOutEveryConstituentInstance.setTargetRootElement(new QName(mmTargetNamespaceName, MmPrecompiler.getFullPathForModelElement(currentAncestorContext, '.'), mmTargetNamespacePrefix));
																									   
			// set correlation predicate
			StringBuilder correlationPredicate = new StringBuilder();

			// for every depth where we need to correlate another FanOut with its parent, append two correlation predicates (partial correlation):
			// - the value of the parentKey (metric) must be the ice:key of the parent context
			// - the context must not be terminated
			if (currentDepth>1) 
			{
				// Levels below the top require the same parent-key match against the enclosing
				// fan-out's instance as generateCorrelationFanOuts uses.
				correlationPredicate.append(
						  xsPrefixWithColon + "string("
						+ '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentDepth).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(currentAncestorContext, '.') + '/' + mmTargetNamespacePrefixWithColon + Constants.getParentKeyMetricName()
						+ ") = "
						+ xsPrefixWithColon + "string("
						+ '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentDepth-1).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement((ContextType)currentAncestorContext.eContainer(), '.') 
						+ "/@" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName().getLocalPart()
						+ ')'
						);
			}

			// append the condition that the context is not terminated
			if (correlationPredicate.length()>0) correlationPredicate.append(" and ");
			correlationPredicate.append(fnPrefixWithColon + "not("
					+ xsPrefixWithColon + "string("
					+ '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentDepth).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(currentAncestorContext, '.') + '/' + mmTargetNamespacePrefixWithColon + Constants.getTerminatedByMetricName()
					+ ") != $" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getExecutionIdVariableQName().getLocalPart()
					+ ')');
			iceFanOutEveryConstituentInstance.setCorrelationPredicate(correlationPredicate.toString());

			// set event handling behaviour attributes
			iceFanOutEveryConstituentInstance.setNoMatches(EventDeliveryOptionNoMatches.IGNORE_LITERAL);
			iceFanOutEveryConstituentInstance.setOneMatch(EventDeliveryOptionOneMatch.DELIVERTOTARGET_LITERAL);
			iceFanOutEveryConstituentInstance.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOALL_LITERAL);

			//
			// next loop iteration
			//
			previousIceFanOutEveryConstituentInstance = iceFanOutEveryConstituentInstance;	
		}

		//
		// the leaf fanout (iceFanOutEveryConstituentInstance) represents the context for the trigger
		//

		// generate branch for time check
		Branch iceBranchCheckNextEvaluationTimeExpired = IceFactory.eINSTANCE.createBranch();

		// add condition for branch
		String runtimeCorrelatedTriggerTimeCheckStandardTimeExpression = '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(parentContextDepth).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContextForTrigger, '.')
		 + '/' + mmTargetNamespacePrefixWithColon + options.getMmPersistentFieldNamesGenerator().getTimeBasedTriggerNextEvaluationTimeFieldName(mmTriggerType);
		
		// Compares the handler's current time with the instance's stored next evaluation time
		// using the value comparison 'lt'. Both sides are cast to xs:dateTime.
		iceBranchCheckNextEvaluationTimeExpired.setCondition(currentDateTimeExpression + " lt " + xsPrefixWithColon + "dateTime(" + runtimeCorrelatedTriggerTimeCheckStandardTimeExpression + ')');
		addStatement(iceBranchCheckNextEvaluationTimeExpired, iceFanOutEveryConstituentInstance);
		mmStepForMmTrigger.getIceRefs().add(iceBranchCheckNextEvaluationTimeExpired);

		// add assign to update next execution time; compute nextExecutionTime + minWaitTime and store into persistent field
		Assign iceAssignUpdateNextExecutionTime = IceFactory.eINSTANCE.createAssign();
		// The next evaluation time moves forward by the shortest evaluation interval, counted from
		// its stored value and not from the current time. A stored 10:00 with a 150-minute minimum
		// becomes 12:30, whatever the time is now.
		iceAssignUpdateNextExecutionTime.setTarget(runtimeCorrelatedTriggerTimeCheckStandardTimeExpression);
		// minimum period of the trigger in minutes
		int minPeriodInMinutes = getMinPeriodInMinutes(mmTriggerType);		
		// Example value: xs:dateTime(<field>) + xs:dayTimeDuration('PT150M').
		iceAssignUpdateNextExecutionTime.setValue(xsPrefixWithColon + "dateTime(" + runtimeCorrelatedTriggerTimeCheckStandardTimeExpression + ") + " + xsPrefixWithColon + "dayTimeDuration('PT" + minPeriodInMinutes + "M')");
		addStatement(iceAssignUpdateNextExecutionTime, iceFanOutEveryConstituentInstance);
		mmStepForMmTrigger.getIceRefs().add(iceAssignUpdateNextExecutionTime);

		// sub-step for the trigger logic
		MmStep mmStepForMmStep = M2iFactory.eINSTANCE.createMmStep();
		// The trigger logic gets its own sub-step referring to the same trigger, separate from the
		// scheduling statements above.
		mmStepForMmTrigger.getMmStep().add(mmStepForMmStep);
		mmStepForMmStep.setMmRef(mmTriggerType);
		// generate the trigger evaluation logic
		List<Statement> triggerTimeConditionEvalPlusAlert = generateTriggerLogic(mmTriggerType);
		addStatements(triggerTimeConditionEvalPlusAlert, mmStepForMmStep);
		// The trigger logic is added last, so its trailing breaks are the statements that
		// generateDownstreamEffects(TriggerType) resizes afterwards.
		addStatements(triggerTimeConditionEvalPlusAlert, iceFanOutEveryConstituentInstance);

		return iceFanOutEveryConstituentInstance;
	}
	
	/**
	 * Adds to the given fan-out a guarded block that initializes a context instance once: a branch
	 * on the isInitialized attribute, then assignments for the flag, parent key, stopwatches,
	 * counters, metric defaults, dependent maps and triggers. Finally it sets the branch distance
	 * so that a jump skips all of them.
	 */
	private void generateContextInitializationLogic(ContextType mmContextType, MmStep mmStepForCurrentContext, FanOut iceFanOutForParentContext) throws MmToIceCompilerException 
	{
		// the FanOut (iceFanOutForParentContext) provides the parent key and corresponding ice:key 
		// depth of the current context (one more than the depth of the context type)
		Integer currentContextDepth = MmPrecompiler.getDepth(mmContextType) + 1;

		// create branch for initialization
		Branch iceBranchCheckIfContextInstanceHasBeenInitialized = IceFactory.eINSTANCE.createBranch();

		// add condition for branch: check whether the referred context instance has been initialized
		iceBranchCheckIfContextInstanceHasBeenInitialized.setCondition(xsPrefixWithColon + "boolean(" + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentContextDepth).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(mmContextType, '.') + '/' + '@' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIsInitializedAttributeQName().getLocalPart() + ")");
		// the branch distance counts the statements generated below
		int maximumDistanceFromOnEvent = 1;
		// The branch is added first, and its distance is fixed at the end once the count of
		// following statements is known. Example: a top-level context with one counter gets the
		// branch, the flag assignment and the counter assignment, so distance 3 lands just after
		// them.
		addStatement(iceBranchCheckIfContextInstanceHasBeenInitialized,iceFanOutForParentContext);
		addStatement(iceBranchCheckIfContextInstanceHasBeenInitialized,mmStepForCurrentContext);

		// add assign marking the context as initialized
		Assign iceAssignSetContextToInitializedInFollowingBranches = IceFactory.eINSTANCE.createAssign();
		iceAssignSetContextToInitializedInFollowingBranches.setTarget('$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentContextDepth).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(mmContextType, '.') + '/' + '@' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIsInitializedAttributeQName().getLocalPart());
		// Set to the string 'true', which the guard reads through xs:boolean. Later events
		// therefore take the branch for this instance.
		iceAssignSetContextToInitializedInFollowingBranches.setValue("'true'");
		++maximumDistanceFromOnEvent;
		addStatement(iceAssignSetContextToInitializedInFollowingBranches,iceFanOutForParentContext);
		addStatement(iceAssignSetContextToInitializedInFollowingBranches,mmStepForCurrentContext);

		// don't set the parent key if no parent exists
		if (currentContextDepth>1)
		{
			// add assign for setting the parent key
			Assign iceAssignForParentContextKey = IceFactory.eINSTANCE.createAssign();
			iceAssignForParentContextKey.setTarget('$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentContextDepth).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(mmContextType, '.') + '/' + mmTargetNamespacePrefixWithColon + Constants.getParentKeyMetricName());
			// The parent key copies the ice key of the instance held by the enclosing fan-out.
			// Top-level contexts have no parent and skip this step.
			iceAssignForParentContextKey.setValue(xsPrefixWithColon + "string(" + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentContextDepth - 1).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement((ContextType)mmContextType.eContainer(), '.') + '/' + '@' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName().getLocalPart() + ')');
			++maximumDistanceFromOnEvent;
			addStatement(iceAssignForParentContextKey,iceFanOutForParentContext);
			addStatement(iceAssignForParentContextKey,mmStepForCurrentContext);
		}

		// add guarded assign statements for stopwatch initialization
		List<Statement> stepStatements;
		for (StopwatchType mmStopwatchType : mmPrecompiler.getChildrenOfTypeT(mmContextType, StopwatchType.class))
		{
			stepStatements = generateStopwatchInitializationLogic(mmStopwatchType);
			addStatements(stepStatements,iceFanOutForParentContext);
			addStatements(stepStatements,mmStepForCurrentContext);
			maximumDistanceFromOnEvent += stepStatements.size();
		}
		
		// add guarded assign statements for counter initialization
		for (CounterType mmCounterType : mmPrecompiler.getChildrenOfTypeT(mmContextType, CounterType.class)) 
		{
			stepStatements = generateCounterInitializationLogic(mmCounterType);
			addStatements(stepStatements,iceFanOutForParentContext);
			addStatements(stepStatements,mmStepForCurrentContext);
			maximumDistanceFromOnEvent += stepStatements.size();
		}

		// add guarded assign statements for metric initialization; collects the maps still to be run
		List<MapType> remainingInitAndAlwaysOnDeliveryLogic = new ArrayList<MapType>();
		// Metric defaults come before maps. Each metric with a default also adds the maps it sets
		// off to the list of maps still to run.
		for (MetricType mmMetricType : mmPrecompiler.getChildrenOfTypeT(mmContextType, MetricType.class)) 
		{
			stepStatements = generateMetricInitializationLogic(mmMetricType, remainingInitAndAlwaysOnDeliveryLogic);
			addStatements(stepStatements,iceFanOutForParentContext);
			addStatements(stepStatements,mmStepForCurrentContext);
			maximumDistanceFromOnEvent += stepStatements.size();
		}

		// add guarded assign statements for map initialization
		// (maps are run in dependency order: in each round, those not depending on a remaining map)
		Set<MapType> mapsInitializedInThisRound = new HashSet<MapType>();
		// Maps run in rounds: each round emits the maps that do not directly depend on another
		// remaining map. Example: if map A reads the metric set by map B, round one emits B and
		// round two emits A.
		while (!remainingInitAndAlwaysOnDeliveryLogic.isEmpty()) 
		{	
			mapsInitializedInThisRound.clear();
			for (MapType mmMapType : remainingInitAndAlwaysOnDeliveryLogic) 
			{
				// The list is not changed while it is iterated. Emitted maps are collected in a
				// set and removed after the loop, which avoids a ConcurrentModificationException.
				if (mmPrecompiler.doesNotDirectlyDependOn(mmMapType,remainingInitAndAlwaysOnDeliveryLogic)) 
				{
					stepStatements = generateMapLogic(mmMapType);
					addStatements(stepStatements,iceFanOutForParentContext);
					addStatements(stepStatements, mmStepForCurrentContext);
					maximumDistanceFromOnEvent += stepStatements.size();
					mapsInitializedInThisRound.add(mmMapType);
				}
			}
			// A round that emits nothing means the remaining maps depend on one another, so
			// compilation stops and lists them.
			if (mapsInitializedInThisRound.isEmpty()) 
			{
				StringBuffer temp = new StringBuffer();
				for (MapType mapType : remainingInitAndAlwaysOnDeliveryLogic) {
					temp.append("\r\n" + MmPrecompiler.printModelElement(mapType));
				}
				throw new MmToIceCompilerException("Dead-lock situation: none of the following " + remainingInitAndAlwaysOnDeliveryLogic.size() + " maps to be run was ready:" + temp.toString());
			}
			remainingInitAndAlwaysOnDeliveryLogic.removeAll(mapsInitializedInThisRound);
		}
		// add guarded assign statements for trigger initialization
		for (TriggerType mmTriggerType : mmPrecompiler.getChildrenOfTypeT(mmContextType, TriggerType.class)) 
		{
			// Trigger state is initialized last, after every metric and map of the instance.
			stepStatements = generateTriggerInitializationLogic(mmTriggerType);
			addStatements(stepStatements,iceFanOutForParentContext);
			addStatements(stepStatements, mmStepForCurrentContext);
			maximumDistanceFromOnEvent += stepStatements.size();
		}

		// update distance
		iceBranchCheckIfContextInstanceHasBeenInitialized.setDistance(BigInteger.valueOf(maximumDistanceFromOnEvent));
	}
	
	/**
	 * Generates statements that implement the downstream effects of the given model element.  
	 * Created statements are appended to the given FanOut object and recorded as children
	 * of the given step.
	 * 
	 * @param mmElement the model element whose implied downstream MM elements
	 *        must be implemented.
	 * @param mmStep the step under which a child step is created for each downstream effect.
	 * @param fanOut the FanOut to which the generated statements will be added.
	 */
	private void generateDownstreamEffects(
    		NamedElementType mmElement, 
    		MmStep mmStep,
    		FanOut fanOut) throws MmToIceCompilerException
    {
    	List<Statement> currentStatements;
    	int statementsAfterTrigger, trigStatements;
        // Each entry maps a stopwatch to three lists of references pointing at this element:
        // started, stopped and reset, at indexes 0, 1 and 2.
        Map<StopwatchType, List<List<ReferenceType>>> eventToStopwatchEffects = 
        	mmPrecompiler.getStopwatchEffects(mmElement);
        //Cycle through the stopwatches invoked as a result of the event.
        for(Map.Entry<StopwatchType, List<List<ReferenceType>>>entry : eventToStopwatchEffects.entrySet()){
        	StopwatchType stopwatch = entry.getKey();
    		List<ReferenceType> startedWhenReferences = entry.getValue().get(0);
    		List<ReferenceType> stoppedWhenReferences = entry.getValue().get(1);
    		List<ReferenceType> resetWhenReferences   = entry.getValue().get(2);
    		
    		//For each resetWhen reference, we create a step and place the logic that resets
    		//the stopwatch as a child of that step.  The reset logic is generated and added
    		//to the fanOut only for the first reference.
    		currentStatements = null;
    		// Reset runs first, then stop, then start. So an element that both stops and starts a
    		// non-accumulated stopwatch restarts it: the stop adds the elapsed time and marks it
    		// stopped, and the start then records the current time.
    		for(Iterator<ReferenceType> iter = resetWhenReferences.iterator(); iter.hasNext(); ){
    			ReferenceType ref = iter.next();
    			// The precompiler is expected to have filtered these lists down to references of
    			// this element; any other reference stops compilation.
    			if(ref.getRefObject() != mmElement){
    				throw new MmToIceCompilerException("Unexpected reference to " + MmPrecompiler.printModelElement(ref.getRefObject()) + 
    						" found amongst filtered resetWhen references for stopwatch definition " +
    						MmPrecompiler.printModelElement(stopwatch) +
    						" when reference to " + MmPrecompiler.printModelElement(mmElement) +  
    						" was expected");    				
    			}
    			// Each reference gets its own child step, so the mapping keeps one entry per model
    			// reference even when the statements are shared.
    			MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    			mmStep.getMmStep().add(mmRefStep);
    			mmRefStep.setMmRef(ref);
    			//Create the statements required to reset the stopwatch, if we have not done so already.
                if(currentStatements == null){
               		// Reset statements are generated once per stopwatch. Later references record
               		// the same statement objects without adding them to the fan-out again.
               		currentStatements = generateStopwatchResetLogic(stopwatch);
              		addStatements(currentStatements, fanOut);
               	}
    		   	//Add the statements to reset the stopwatch.
    			addStatements(currentStatements, mmRefStep);
    		}
    		//For each stoppedWhen reference, ...  
    		currentStatements = null;
    		for(Iterator<ReferenceType> iter = stoppedWhenReferences.iterator(); iter.hasNext(); ){
    			ReferenceType ref = iter.next();
    			if(ref.getRefObject() != mmElement){
    				throw new MmToIceCompilerException("Unexpected reference to " + MmPrecompiler.printModelElement(ref.getRefObject()) + 
    						" found amongst filtered stoppedWhen references for stopwatch definition " +
    						MmPrecompiler.printModelElement(stopwatch) +   						
    						" when reference to " + MmPrecompiler.printModelElement(mmElement) +  
    						" was expected");    				
    			}
    			MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    			mmStep.getMmStep().add(mmRefStep);
    			mmRefStep.setMmRef(ref);
    			//For an accumulated stopwatch the stop logic is generated and added to the fanOut
    			//for every reference; otherwise only for the first one.
    			if(currentStatements == null || stopwatch.isIsAccumulated()){
               		// For an accumulated stopwatch, each reference adds a further copy to the
               		// fan-out, so two stop references decrement the thread count twice. For other
               		// stopwatches the first copy is shared, as with reset.
               		currentStatements = generateStopwatchStopLogic(stopwatch);
              		addStatements(currentStatements, fanOut);
               	}
    		   	//Add the statements to stop the stopwatch.
    			addStatements(currentStatements, mmRefStep);
    		}
    		//For each startedWhen reference, ...  
    		currentStatements = null;
    		for(Iterator<ReferenceType> iter = startedWhenReferences.iterator(); iter.hasNext(); ){
    			ReferenceType ref = iter.next();
    			if(ref.getRefObject() != mmElement){
    				throw new MmToIceCompilerException("Unexpected reference to " + MmPrecompiler.printModelElement(ref.getRefObject()) + 
    						" found amongst filtered startedWhen references for stopwatch definition " +
    						MmPrecompiler.printModelElement(stopwatch) +
    						" when reference to " + MmPrecompiler.printModelElement(mmElement) +  
    						" was expected");    				
    			}
    			MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    			mmStep.getMmStep().add(mmRefStep);
    			mmRefStep.setMmRef(ref);
    			//For an accumulated stopwatch the start logic is generated and added to the fanOut
    			//for every reference; otherwise only for the first one.
    			if(currentStatements == null || stopwatch.isIsAccumulated()){
               		// In the same way, two start references of an accumulated stopwatch raise its
               		// thread count by two.
               		currentStatements = generateStopwatchStartLogic(stopwatch);
              		addStatements(currentStatements, fanOut);
               	}
    		   	//Add the statements to serve the start of the stopwatch.
    			addStatements(currentStatements, mmRefStep);
    		}
        }
        //Cycle through the counters incremented or decremented as a result of the event.
        Map<CounterType, List<List<ReferenceType>>> eventToCounterEffects = 
        	mmPrecompiler.getCounterEffects(mmElement);
        // Counter entries hold incremented, decremented and setToZero references at indexes 0, 1
        // and 2. They are processed zero first, then decrement, then increment.
        for(Map.Entry<CounterType, List<List<ReferenceType>>> entry : eventToCounterEffects.entrySet()){
        	CounterType counter = entry.getKey();
    		List<ReferenceType> incrementedWhenReferences = entry.getValue().get(0);
    		List<ReferenceType> decrementedWhenReferences = entry.getValue().get(1);
    		List<ReferenceType> setToZeroWhenReferences   = entry.getValue().get(2);
    		
    		//For each setToZeroWhen reference, we create a step and place the logic that resets
    		//the counter as a child of that step.  The reset logic is generated and added
    		//to the fanOut only for the first reference.
    		currentStatements = null;
    		for(Iterator<ReferenceType> iter = setToZeroWhenReferences.iterator(); iter.hasNext(); ){
    			ReferenceType ref = iter.next();
    			if(ref.getRefObject() != mmElement){
    				throw new MmToIceCompilerException("Unexpected reference to " + MmPrecompiler.printModelElement(ref.getRefObject()) + 
    						" found amongst filtered setToZeroWhen references for counter definition " +
    						MmPrecompiler.printModelElement(counter) +  
    						" when reference to " + MmPrecompiler.printModelElement(mmElement) +  
    						" was expected");    				
    			}
    			MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    			mmStep.getMmStep().add(mmRefStep);
    			mmRefStep.setMmRef(ref);
    			//Create the statements required to reset the counter, if we have not done so already.
                if(currentStatements == null){
               		currentStatements = generateCounterSetToZeroLogic(counter);
              		addStatements(currentStatements, fanOut);
               	}
    		   	//Add the statements to reset the counter.
    			addStatements(currentStatements, mmRefStep);
    		}
    		//For each decrementedWhen reference, ...  
    		currentStatements = null;
    		for(Iterator<ReferenceType> iter = decrementedWhenReferences.iterator(); iter.hasNext(); ){
    			ReferenceType ref = iter.next();
    			if(ref.getRefObject() != mmElement){
    				throw new MmToIceCompilerException("Unexpected reference to " + MmPrecompiler.printModelElement(ref.getRefObject()) + 
    						" found amongst filtered decrementedWhen references for counter definition " +
    						MmPrecompiler.printModelElement(counter) +
    						" when reference to " + MmPrecompiler.printModelElement(mmElement) +  
    						" was expected");    				
    			}
    			MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    			mmStep.getMmStep().add(mmRefStep);
    			mmRefStep.setMmRef(ref);
    			//Every decrementedWhen reference gets its own decrement logic.
               	currentStatements = generateCounterDecrementLogic(counter);
              	// Unlike stopwatch logic, every reference generates and adds its own statement, so
              	// an element referenced twice in decrementedWhen lowers the counter by 2.
              	addStatements(currentStatements, mmRefStep);
    		   	//Add the statements to decrement the counter.
    			addStatements(currentStatements, fanOut);
    		}
    		//For each incrementedWhen reference, ...  
    		currentStatements = null;
    		for(Iterator<ReferenceType> iter = incrementedWhenReferences.iterator(); iter.hasNext(); ){
    			ReferenceType ref = iter.next();
    			if(ref.getRefObject() != mmElement){
    				throw new MmToIceCompilerException("Unexpected reference to " + MmPrecompiler.printModelElement(ref.getRefObject()) + 
    						" found amongst filtered incrementedWhen references for counter definition " +
    						MmPrecompiler.printModelElement(counter) +
    						" when reference to " + MmPrecompiler.printModelElement(mmElement) +  
    						" was expected");    				
    			}
    			MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    			mmStep.getMmStep().add(mmRefStep);
    			mmRefStep.setMmRef(ref);
    			//Every incrementedWhen reference gets its own increment logic.
               	currentStatements = generateCounterIncrementLogic(counter);
              	// An element that both zeroes and increments a counter leaves it at 1, because the
              	// zeroing statement comes before the increment.
              	addStatements(currentStatements, mmRefStep);
    		   	//Add the statements to increment the counter.
    			addStatements(currentStatements, fanOut);
    		}
        }
        //Get the maps indicated by the event, if any.
        List<MapType> mapsToRun = mmPrecompiler.getMapsToRun(mmElement);
        //Cycle through the maps applicable to the event, if any.  First, divide the list into the ones
    	//that have no upstream dependencies on other maps that have not yet run, and do those.  Then 
    	//remove the completed maps, and continue the process by looking for the next set of maps that
        //then have no additional upstream dependencies, and run those.  Repeat until all have completed.
        Set<MapType> mapsRun = new HashSet<MapType>();
        while(mapsToRun.isEmpty() == false){
        	mapsRun.clear();
        	for(Iterator<MapType> iter = mapsToRun.iterator(); iter.hasNext(); ){
        		MapType map = iter.next();
        		//If this map depends on the output of another map that has not yet run, do not
            	//run this map.  Otherwise, run it and mark it as done.        		
        		if(mmPrecompiler.doesNotDirectlyDependOn(map, mapsToRun)){
        			MmStep mmMapStep = M2iFactory.eINSTANCE.createMmStep();
        			mmStep.getMmStep().add(mmMapStep);
        			mmMapStep.setMmRef(map);
        			currentStatements = generateMapLogic(map);
        			addStatements(currentStatements, mmMapStep);
        			addStatements(currentStatements, fanOut);
        			mapsRun.add(map);
        		}
        	}
        	// No map could run in this round, so the remaining maps depend on one another.
        	if(mapsRun.isEmpty()){
        		StringBuffer sb = new StringBuffer();
        		for(Iterator<MapType> iter = mapsToRun.iterator(); iter.hasNext(); ){
        			MapType map = iter.next();
        			sb.append("\r\n" + MmPrecompiler.printModelElement(map));
        		}
        		throw new MmToIceCompilerException("None of the following " + mapsToRun.size() + 
        				" maps to be run was ready:" + sb.toString());
        	}
            mapsToRun.removeAll(mapsRun);
        }
        // Outbound events are emitted after all maps of this element, so the event data that the
        // maps set is in place when the emit statement runs.
        for(Iterator<OutboundEventType> iter = mmPrecompiler.getOutboundEventsToEmit(mmElement).iterator(); iter.hasNext(); ){
        	OutboundEventType outboundEvent = iter.next();
        	MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
        	mmStep.getMmStep().add(mmRefStep);
        	mmRefStep.setMmRef(outboundEvent);
        	currentStatements = generateEventEmissionLogic(outboundEvent);
        	addStatements(currentStatements, mmRefStep);
        	addStatements(currentStatements, fanOut);
        }
        //Cycle through any triggers that are indicated as a result of this event.
        for(Iterator<TriggerType> iter = mmPrecompiler.getTriggersToEvaluate(mmElement).iterator(); iter.hasNext(); ){
        	TriggerType trigger = iter.next();
        	MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
        	mmStep.getMmStep().add(mmRefStep);
        	mmRefStep.setMmRef(trigger);
        	// The trigger logic is added before its downstream effects.
        	currentStatements = generateTriggerLogic(trigger);
        	addStatements(currentStatements, mmRefStep);
        	addStatements(currentStatements, fanOut);
        	// This size marks where the recursive effects start. The trigger's breaks are then
        	// resized to jump past them, as in the worked example in
        	// generateDownstreamEffects(TriggerType).
        	statementsAfterTrigger = fanOut.getStatements().size();
        	//Recursively generate any instructions that the trigger makes applicable.
        	generateDownstreamEffects(trigger, mmRefStep, fanOut);
        	//Set the branches to bypass the downstream effects if the trigger conditions are not met.
        	trigStatements = fanOut.getStatements().size() - statementsAfterTrigger;
        	((Branch)(fanOut.getStatements().getValue(statementsAfterTrigger - 2))).
        	   setDistance(BigInteger.valueOf(trigStatements + 2));
        	//If the trigger is not repeatable, the earlier branch must also jump past the downstream effects.
        	if(trigger.isIsRepeatable() == false){
            	((Branch)(fanOut.getStatements().getValue(statementsAfterTrigger - 3))).
            	   setDistance(BigInteger.valueOf(trigStatements + 3));        		
        	}
        }
        // Check if this action will result in termination of the parent monitoring context
        MonitoringContextType parentContext = mmPrecompiler.getMonitoringContextIfTerminating(mmElement);
    	// Termination statements follow the maps, events and triggers, so the element's other
    	// effects act on the context before it is marked terminated.
    	if(parentContext != null){
    		//Count the nested FanOuts from the given one up to the top level.
    		int depthFromTopLevelFanOut = 1;
    		// Counts this fan-out plus every fan-out above it; a fan-out nested in one other gives
    		// 2.
    		FanOut nextDeepest = fanOut;
    		while((nextDeepest.eContainer() instanceof FanOut) == true){
    			nextDeepest = (FanOut)(nextDeepest.eContainer());
    			depthFromTopLevelFanOut++;
    		}
    		//Tell the termination logic whether the FanOut depth matches the depth of the context.
    		generateTerminationLogic(
    				parentContext, 
    				(depthFromTopLevelFanOut == (MmPrecompiler.getDepth(parentContext) + 1)),
    				fanOut, 
    				depthFromTopLevelFanOut,
    				mmStep);
    	}
    	//If the option to generate a dummy step is selected, generate one here.
    	if(options.generateDummyStep() && 
    		(    
    		  (mmElement instanceof InboundEventType) || 
    		  ((mmElement instanceof TriggerType) && 
    			(((TriggerType)mmElement).getEvaluationTime() != null) &&
    			(((TriggerType)mmElement).getEvaluationTime().size() > 0)))
    		)
    	{
    		// A branch of distance 1 targets the statement right after it. It is recorded in its
    		// own child step.
    		Branch branch = IceFactory.eINSTANCE.createBranch();
    		branch.setDistance(new BigInteger("1"));
    		MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    		mmStep.getMmStep().add(mmRefStep);
    		addStatement(branch, mmRefStep);
    		addStatement(branch, fanOut);
    	}
    }
    
    /**
     * Generates the statements that initialize a stopwatch instance.
     */
    private List<Statement> generateStopwatchInitializationLogic(
    		StopwatchType stopwatch)    		
    	throws MmToIceCompilerException 
    {
    	List<Statement> result;
        Statement assignStatement;
        // The cast assumes stopwatches sit directly in a monitoring context. The stopwatch's depth
        // selects the target variable that holds that context.
        MonitoringContextType parentContext = (MonitoringContextType) stopwatch.eContainer();
    	Integer depth = MmPrecompiler.getDepth(stopwatch);
    	String timeAlreadyAccumulatedExpression;
    	String timeLastStartedExpression;
    	
   		result = new ArrayList<Statement>();
   		
        //An accumulated stopwatch has its accumulated time, last start or stop time and
        //thread count initialized.
   		if(stopwatch.isIsAccumulated()){
   			timeAlreadyAccumulatedExpression = "$" + icePrefixWithColon + 
			com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth).getLocalPart() + "/" +
			mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
			+ "/" + mmTargetNamespacePrefixWithColon + 
			options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch);
			timeLastStartedExpression = "$" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth).getLocalPart() + "/" +
			mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
			+ "/" + mmTargetNamespacePrefixWithColon + 
			options.getMmPersistentFieldNamesGenerator().getStopwatchLastStartOrStopFieldName(stopwatch);
			String threadsExpression = "$" + icePrefixWithColon +
			com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth).getLocalPart() + "/" +
			mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
			+ "/" + mmTargetNamespacePrefixWithColon + 
			options.getMmPersistentFieldNamesGenerator().getStopwatchCurrentThreadsFieldName(stopwatch);

        	//The accumulated time starts at zero.
   			assignStatement = IceFactory.eINSTANCE.createAssign();
        	((Assign)(assignStatement)).setTarget(timeAlreadyAccumulatedExpression);
            ((Assign)(assignStatement)).setValue(xsPrefixWithColon + "dayTimeDuration('PT0S')");   	
 			result.add(assignStatement);
 			
 			//The last start or stop time is set to the timestamp denoting a stopped stopwatch.
 			assignStatement = IceFactory.eINSTANCE.createAssign();
        	((Assign)(assignStatement)).setTarget(timeLastStartedExpression);
            ((Assign)(assignStatement)).setValue(xsPrefixWithColon + "dateTime('" + 
            	Constants.getTimestampIndicatingStoppedStopwatch() + "')");   	
 			result.add(assignStatement);
 			//Set the count of threads to zero
 			assignStatement = IceFactory.eINSTANCE.createAssign();
        	((Assign)(assignStatement)).setTarget(threadsExpression);
            ((Assign)(assignStatement)).setValue("0");   	
 			// A thread count of zero also neutralises the stopped timestamp stored above, because
 			// the first start multiplies the time elapsed since it by zero.
 			result.add(assignStatement);
   		}
   		else{
			//else use logic which essentially assumes that the stopwatch is stopped.
   			
   			String timeElapsedExpression = "$" + icePrefixWithColon + 
					com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth).getLocalPart() + "/" +
					mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
					+ "/" + mmTargetNamespacePrefixWithColon + 
					options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch);
				String timeLastStartedFieldExpression = "$" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth).getLocalPart() + "/" +
				mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
				+ "/" + mmTargetNamespacePrefixWithColon + 
				options.getMmPersistentFieldNamesGenerator().getStopwatchTimeLastStartedFieldName(stopwatch);
				
				//If the stopwatch is assumed to be stopped at the beginning of a monitoring context,
				//then the time already elapsed is zero.
				assignStatement = IceFactory.eINSTANCE.createAssign();
				((Assign)(assignStatement)).setTarget(timeElapsedExpression);
				((Assign)(assignStatement)).setValue(xsPrefixWithColon + "dayTimeDuration('PT0S')");
				result.add(assignStatement);
				
				//Set a timestamp indicating that the stopwatch is not running, using the
				//constant that denotes this.				
 				assignStatement = IceFactory.eINSTANCE.createAssign();
 				((Assign)(assignStatement)).setTarget(timeLastStartedFieldExpression);
 				((Assign)(assignStatement)).setValue(xsPrefixWithColon + "dateTime('" +
 		        	Constants.getTimestampIndicatingStoppedStopwatch() + "')");
 				// The stopped timestamp from Constants is how start, stop and reset logic
 				// recognise a non-accumulated stopwatch that is not running.
 				result.add(assignStatement);
   		}
   		return result;
    }

    /**
     * Generates the statements which start a stopwatch, accounting for the possibility
     * that it is already started.
     */
    private List<Statement> generateStopwatchStartLogic(
    		StopwatchType stopwatch)    		
    	throws MmToIceCompilerException 
    {
    	List<Statement> result;
        Statement assignNode;
        MonitoringContextType parentContext = (MonitoringContextType) stopwatch.eContainer();
    	Integer targetDepth = MmPrecompiler.getDepth(stopwatch);
    	String timeAlreadyAccumulatedExpression;
    	String timeLastStartedExpression;
    	  
   		result = new ArrayList<Statement>();

   		// An accumulated stopwatch may be started by several overlapping activities. Its thread
   		// count says how many of them are running, and time is weighted by that count.
   		if(stopwatch.isIsAccumulated()){
   			timeAlreadyAccumulatedExpression = "$" + icePrefixWithColon + 
				com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(targetDepth).getLocalPart() + "/" +
				mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
				+ "/" + mmTargetNamespacePrefixWithColon + 
				options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch);
   			String timeLastStartedOrStoppedExpression = "$" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(targetDepth).getLocalPart() + "/" +
			mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
			+ "/" + mmTargetNamespacePrefixWithColon + 
			options.getMmPersistentFieldNamesGenerator().getStopwatchLastStartOrStopFieldName(stopwatch);
   			String currentThreadsExpression = "$" + icePrefixWithColon + 
				com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(targetDepth).getLocalPart() + "/" +
				mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
				+ "/" + mmTargetNamespacePrefixWithColon + 
				options.getMmPersistentFieldNamesGenerator().getStopwatchCurrentThreadsFieldName(stopwatch);

            //For an accumulated stopwatch, first compute the time accumulated up to this point.
   			assignNode = IceFactory.eINSTANCE.createAssign();
        	((Assign)(assignNode)).setTarget(timeAlreadyAccumulatedExpression);
	        //We add the time accumulated so far to the time since the last start or stop,
	        //multiplied by the number of threads that are currently using the stopwatch.            
            ((Assign)(assignNode)).setValue(xsPrefixWithColon + "dayTimeDuration(" + timeAlreadyAccumulatedExpression + ") + " +
     		    xsPrefixWithColon + "integer(" + currentThreadsExpression + ") * (" +
                currentDateTimeExpression + " - " + xsPrefixWithColon + "dateTime(" + timeLastStartedOrStoppedExpression + "))");  
            // Example: 1 thread, last start 10:00, now 10:05, accumulated PT2M. The value becomes
            // PT7M, the timestamp 10:05 and the thread count 2, so from now on time counts twice.
            result.add(assignNode);            
            
            //And update the last start or stop time to now.
            assignNode = IceFactory.eINSTANCE.createAssign();
            ((Assign)(assignNode)).setTarget(timeLastStartedOrStoppedExpression);
            ((Assign)(assignNode)).setValue(currentDateTimeExpression);
            result.add(assignNode);
            
            //And update the number of threads
            assignNode = IceFactory.eINSTANCE.createAssign();
            ((Assign)(assignNode)).setTarget(currentThreadsExpression);
            ((Assign)(assignNode)).setValue(xsPrefixWithColon + "integer(" + currentThreadsExpression + ") + 1");
            result.add(assignNode);
   		}
   		else{
   			timeLastStartedExpression = "$" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(targetDepth).getLocalPart() + "/" +
			mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
			+ "/" + mmTargetNamespacePrefixWithColon + 
			options.getMmPersistentFieldNamesGenerator().getStopwatchTimeLastStartedFieldName(stopwatch);
   			
   			//If the stopwatch is already running, then do not accept the start again.
	        assignNode = IceFactory.eINSTANCE.createAssign();
	        ((Assign)(assignNode)).setTarget(timeLastStartedExpression);
	        // If the stored start is not the stopped timestamp, the stopwatch is running and keeps
	        // its original start; otherwise it starts now. A second start event therefore does not
	        // move the start time.
	        String expression = "if (" + xsPrefixWithColon  + "dateTime(" + timeLastStartedExpression + ") ne " + xsPrefixWithColon + "dateTime('" + 
            	Constants.getTimestampIndicatingStoppedStopwatch() + "')) " + 
				          "then " + xsPrefixWithColon + "dateTime(" + timeLastStartedExpression + ") " +
						  "else " + currentDateTimeExpression;
	        ((Assign)(assignNode)).setValue(expression);
	        result.add(assignNode);
   		}   		
   		return result;
    }

	/**
	 * Returns the statements that stop a stopwatch of the target context. The order of the
	 * assignments matters, because each one reads fields that later ones overwrite.
	 */
	private List<Statement> generateStopwatchStopLogic(final StopwatchType stopwatch)
			throws MmToIceCompilerException {

		final MonitoringContextType monitoringContext = (MonitoringContextType) stopwatch.eContainer();
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(stopwatch);

		final List<Statement> statements = new ArrayList<Statement>();

		if (stopwatch.isIsAccumulated()) {
			// Adds the time elapsed since the last start or stop, weighted by the number of running threads,
			// then records the stop time and decrements the thread count (never below zero).

			final String timeAccumulatedXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch))
					.toString();
			final String lastStartOrStopXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchLastStartOrStopFieldName(stopwatch))
					.toString();
			final String currentThreadsXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchCurrentThreadsFieldName(stopwatch))
					.toString();

			// Example: 2 threads, last start or stop 10:00, now 10:03, accumulated PT1M. The value
			// becomes PT1M + 2 × PT3M = PT7M.
			final Assign assignment1 = IceFactory.eINSTANCE.createAssign();
			assignment1.setTarget(timeAccumulatedXPathExpressionWithPrefixes);
			assignment1.setValue(new StringBuilder()
					.append(xsPrefixWithColon).append("dayTimeDuration(").append(timeAccumulatedXPathExpressionWithPrefixes).append(") + ")
					.append(xsPrefixWithColon).append("integer(").append(currentThreadsXPathExpressionWithPrefixes).append(") * ")
					.append('(').append(currentDateTimeExpression).append(" - ").append(xsPrefixWithColon).append("dateTime(").append(lastStartOrStopXPathExpressionWithPrefixes).append("))")
					.toString());
			statements.add(assignment1);

			// The timestamp is updated only while threads are running. With zero threads the
			// stored time stays, and a stop without a matching start adds nothing.
			final Assign assignment2 = IceFactory.eINSTANCE.createAssign();
			assignment2.setTarget(lastStartOrStopXPathExpressionWithPrefixes);
			assignment2.setValue(new StringBuilder()
					.append("if (").append(xsPrefixWithColon).append("integer(").append(currentThreadsXPathExpressionWithPrefixes).append(") gt 0) then ")
					.append(currentDateTimeExpression)
					.append(" else ").append(xsPrefixWithColon).append("dateTime(").append(lastStartOrStopXPathExpressionWithPrefixes).append(')')
					.toString());
			statements.add(assignment2);

			// Reads the thread count before decrementing it. A count that is already 0 stays at 0.
			final Assign assignment3 = IceFactory.eINSTANCE.createAssign();
			assignment3.setTarget(currentThreadsXPathExpressionWithPrefixes);
			assignment3.setValue(new StringBuilder()
					.append("if (").append(xsPrefixWithColon).append("integer(").append(currentThreadsXPathExpressionWithPrefixes).append(") gt 0) then ")
					.append('(').append(xsPrefixWithColon).append("integer(").append(currentThreadsXPathExpressionWithPrefixes).append(") - 1)")
					.append(" else 0")
					.toString());
			statements.add(assignment3);
		} else {
			// If the stopwatch is running, adds the time elapsed since it was started,
			// then marks it as stopped.

			final String timeAccumulatedXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch))
					.toString();
			final String timeLastStartedXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchTimeLastStartedFieldName(stopwatch))
					.toString();

			// Reads the start time before the next assignment overwrites it. A stopwatch that is
			// already stopped keeps its accumulated time. Example: started 10:00, now 10:04,
			// accumulated PT1M gives PT5M.
			final Assign assignment1 = IceFactory.eINSTANCE.createAssign();
			assignment1.setTarget(timeAccumulatedXPathExpressionWithPrefixes);
			assignment1.setValue(new StringBuilder()
					.append("if (").append(xsPrefixWithColon).append("dateTime(").append(timeLastStartedXPathExpressionWithPrefixes).append(") ne ")
					.append(xsPrefixWithColon).append("dateTime('").append(Constants.getTimestampIndicatingStoppedStopwatch()).append("')) then (")
					.append(xsPrefixWithColon).append("dayTimeDuration(").append(timeAccumulatedXPathExpressionWithPrefixes).append(") + (")
					.append(currentDateTimeExpression).append(" - ").append(xsPrefixWithColon).append("dateTime(").append(timeLastStartedXPathExpressionWithPrefixes).append(")))")
					.append(" else ").append(xsPrefixWithColon).append("dayTimeDuration(").append(timeAccumulatedXPathExpressionWithPrefixes).append(')')
					.toString());
			statements.add(assignment1);

			final Assign assignment2 = IceFactory.eINSTANCE.createAssign();
			assignment2.setTarget(timeLastStartedXPathExpressionWithPrefixes);
			assignment2.setValue(new StringBuilder()
					.append(xsPrefixWithColon).append("dateTime(\"").append(Constants.getTimestampIndicatingStoppedStopwatch()).append("\")")
					.toString());
			statements.add(assignment2);
		}

		return statements;
	}

	/**
	 * Returns the statements that clear a stopwatch's time without changing whether it is running.
	 */
	private List<Statement> generateStopwatchResetLogic(final StopwatchType stopwatch)
			throws MmToIceCompilerException {

		final MonitoringContextType monitoringContext = (MonitoringContextType) stopwatch.eContainer();
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(stopwatch);

		final List<Statement> statements = new ArrayList<Statement>();

		if (stopwatch.isIsAccumulated()) {
			// Clears the accumulated time and records the reset time
			// (the 'current_threads' field is not reset).

			final String timeAccumulatedXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch))
					.toString();
			final String lastStartOrStopXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchLastStartOrStopFieldName(stopwatch))
					.toString();

			final Assign assignment1 = IceFactory.eINSTANCE.createAssign();
			assignment1.setTarget(timeAccumulatedXPathExpressionWithPrefixes);
			assignment1.setValue(new StringBuilder()
					.append(xsPrefixWithColon).append("dayTimeDuration('PT0S')")
					.toString());
			statements.add(assignment1);

			// Because the thread count is kept, counting restarts from now for the threads still
			// running.
			final Assign assignment2 = IceFactory.eINSTANCE.createAssign();
			assignment2.setTarget(lastStartOrStopXPathExpressionWithPrefixes);
			assignment2.setValue(currentDateTimeExpression);
			statements.add(assignment2);
		} else {
			// Clears the accumulated time; a running stopwatch restarts at the current time.

			final String timeAccumulatedXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch))
					.toString();
			final String timeLastStartedXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchTimeLastStartedFieldName(stopwatch))
					.toString();

			final Assign assignment1 = IceFactory.eINSTANCE.createAssign();
			assignment1.setTarget(timeAccumulatedXPathExpressionWithPrefixes);
			assignment1.setValue(new StringBuilder()
					.append(xsPrefixWithColon).append("dayTimeDuration('PT0S')")
					.toString());
			statements.add(assignment1);

			// A running stopwatch restarts at the current time; a stopped one keeps the stopped
			// timestamp and stays stopped.
			final Assign assignment2 = IceFactory.eINSTANCE.createAssign();
			assignment2.setTarget(timeLastStartedXPathExpressionWithPrefixes);
			assignment2.setValue(new StringBuilder()
					.append("if (").append(xsPrefixWithColon).append("dateTime(").append(timeLastStartedXPathExpressionWithPrefixes).append(") ne ")
					.append(xsPrefixWithColon).append("dateTime('").append(Constants.getTimestampIndicatingStoppedStopwatch()).append("')")
					.append(")")
					.append(" then ")
					.append(currentDateTimeExpression)
					.append(" else ").append(xsPrefixWithColon).append("dateTime(").append(timeLastStartedXPathExpressionWithPrefixes).append(')')
					.toString());
			statements.add(assignment2);
		}

		return statements;
	}

	/**
	 * Counters are fields named by their id inside the target context, and they start at 0.
	 */
	private List<Statement> generateCounterInitializationLogic(final CounterType counter) throws MmToIceCompilerException {

		final MonitoringContextType monitoringContext = (MonitoringContextType) counter.eContainer();
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(counter);

		final List<Statement> statements = new ArrayList<Statement>();

		final Assign assignment = IceFactory.eINSTANCE.createAssign();

		assignment.setTarget(new StringBuilder()
				.append('$').append(icePrefixWithColon)
				.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(counter.getId())
				.toString());
		assignment.setValue("0");

		statements.add(assignment);

		return statements;
	}

	private List<Statement> generateCounterIncrementLogic(final CounterType counter) {

		final MonitoringContextType monitoringContext = (MonitoringContextType) counter.eContainer();
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(counter);

		final List<Statement> statements = new ArrayList<Statement>();

		final Assign assignment = IceFactory.eINSTANCE.createAssign();

		assignment.setTarget(new StringBuilder()
				.append('$').append(icePrefixWithColon)
				.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(counter.getId())
				.toString());
		// Reads the field through an xs:integer cast before adding 1.
		assignment.setValue(new StringBuilder()
				.append(xsPrefixWithColon).append("integer(")
				.append('$').append(icePrefixWithColon)
				.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(counter.getId())
				.append(") + 1")
				.toString());

		statements.add(assignment);

		return statements;
	}

	private List<Statement> generateCounterDecrementLogic(final CounterType counter) {

		final MonitoringContextType monitoringContext = (MonitoringContextType) counter.eContainer();
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(counter);

		final List<Statement> statements = new ArrayList<Statement>();

		final Assign assignment = IceFactory.eINSTANCE.createAssign();

		assignment.setTarget(new StringBuilder()
				.append('$').append(icePrefixWithColon)
				.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(counter.getId())
				.toString());
		// There is no lower bound: decrementing a counter at 0 gives -1.
		assignment.setValue(new StringBuilder()
				.append(xsPrefixWithColon).append("integer(")
				.append('$').append(icePrefixWithColon)
				.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(counter.getId())
				.append(") - 1")
				.toString());

		statements.add(assignment);

		return statements;
	}

	/**
	 * Same target as initialization; used for setToZeroWhen references.
	 */
	private List<Statement> generateCounterSetToZeroLogic(final CounterType counter) {

		final MonitoringContextType monitoringContext = (MonitoringContextType) counter.eContainer();
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(counter);

		final List<Statement> statements = new ArrayList<Statement>();

		final Assign assignment = IceFactory.eINSTANCE.createAssign();

		assignment.setTarget(new StringBuilder()
				.append('$').append(icePrefixWithColon)
				.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(counter.getId())
				.toString());
		assignment.setValue("0");

		statements.add(assignment);

		return statements;
	}

	/**
	 * Returns the default-value assignment of a metric, preceded by any wbm:serialize() helper
	 * assignments. It also updates the given list of maps still to run during initialization.
	 */
	private List<Statement> generateMetricInitializationLogic(final MetricType metric,
			final List<MapType> applicableMapDefsFromOtherElements)
					throws MmToIceCompilerException {

		final MonitoringContextType monitoringContext = (MonitoringContextType) metric.eContainer();
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(metric);

		final List<Statement> statements = new ArrayList<Statement>();

		// A metric without a non-empty default expression produces no statements and leaves the
		// map list unchanged.
		if (metric.getDefaultValue() != null
				&& metric.getDefaultValue().getSingleValue() != null
				&& metric.getDefaultValue().getSingleValue().getExpression() != null
				&& metric.getDefaultValue().getSingleValue().getExpression().length() != 0) {
			// Assigns the metric's default value expression to the metric.
			final Assign assignment = IceFactory.eINSTANCE.createAssign();
			assignment.setTarget(new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(metric.getId())
					.toString());
			final List<String[]> wbmSerializeInvocationsInDefaultValueOfMetric = new ArrayList<String[]>();
			try {
				final MmPrecompiler.Expression defaultValueExpression = mmPrecompiler.getAnalyzedExpression(metric.getDefaultValue().getSingleValue(), null);
				// A null analysis assigns the empty sequence ().
				assignment.setValue(defaultValueExpression != null ?
						defaultValueExpression.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
								null,
								null,
								getCompletedNamespaceDeclarations(metric.getDefaultValue().getSingleValue()),
								options.getMmPersistentFieldNamesGenerator(),
								currentDateTimeVariable,
								null,
								null,
								null,
								true,
								functionNameSubstitutions,
								wbmSerializeInvocationResultVariable,
								wbmSerializeInvocationsInDefaultValueOfMetric) : /*empty sequence*/"()");
			} catch (final MmPrecompilerException e) {
				throw new MmToIceCompilerException(new StringBuilder()
						.append("Caught exception while analyzing expression '").append(metric.getDefaultValue().getSingleValue().getExpression())
						.append("' defining the default for ").append(MmPrecompiler.printModelElement(metric)).toString(), e);
			}
			// Helper assignments come before the metric assignment that reads their result
			// variables.
			statements.addAll(assignmentsForWbmSerialize(wbmSerializeInvocationsInDefaultValueOfMetric));
			statements.add(assignment);

			// Keeps, in definition order, the maps that run for this metric or were already applicable.
			final List<MapType> newApplicableMapDefs = new ArrayList<MapType>();
			// Example: definitions are ordered M1, M2, M3, the earlier list is [M3], and this
			// metric sets off M1; the list becomes [M1, M3]. Rebuilding from getAllMapDefs keeps
			// definition order and removes duplicates.
			for (final MapType map : mmPrecompiler.getAllMapDefs()) {
				if (mmPrecompiler.getMapsToRun(metric).contains(map) || applicableMapDefsFromOtherElements.contains(map)) {
					newApplicableMapDefs.add(map);
				}
			}

			// Cleared and refilled in place, because the caller keeps its own reference to this
			// list.
			applicableMapDefsFromOtherElements.clear();
			applicableMapDefsFromOtherElements.addAll(newApplicableMapDefs);
		}

		return statements;
	}


	/**
	 * Generates the Ice statements that implement the assignments defined by <b>map</b>, which must be
	 * owned by a metric or by an outbound event.
	 *
	 * @param map the <code>MapType</code> whose assignments are translated.
	 *
	 * @return the list of <code>Statement</code>s that implement the execution of <b>map</b>.
	 *
	 * @throws MmToIceCompilerException if the map cannot be translated.
	 */
	private List<Statement> generateMapLogic(MapType map) throws MmToIceCompilerException {

		// assign namespace prefixes
		Map<String, URI> nsDecls = getCompletedNamespaceDeclarations(map);
		// Declares the prefixes visible at the map in the ICE program first, keeping the model's
		// prefix names where free. The prefix-conflict check further down then compares against
		// these declarations.
		for (String prefix : nsDecls.keySet()) {
			getIcePrefixForNamespaceName(nsDecls.get(prefix).toString(), prefix);	// we don't need the prefix, but we just want to ensure the prefix-to-namespace mappings are present
		}

		// The map's container is its target (a metric or an outbound event), and that element's
		// container is the context.
		ContextType context = (ContextType)map.eContainer().eContainer();  //  grandparent because the parent is the map's target element
		// The target element's depth selects the target variable holding the context.
		Integer depth = MmPrecompiler.getDepth(map.eContainer());

		List<Statement> stmtList = new ArrayList<Statement>();

		if (map.eContainer() instanceof MetricType) {
			MetricType metric = (MetricType)map.eContainer();

			Assign a = IceFactory.eINSTANCE.createAssign();
			a.setTarget(new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth).getLocalPart())
				.append('/').append(mmTargetNamespacePrefixWithColon).append(MmPrecompiler.getFullPathForModelElement(context, '.'))
				.append('/').append(mmTargetNamespacePrefixWithColon)
				.append(metric.getId()).toString());

			// A metric map needs a single value expression. Assignment lists are accepted only for
			// outbound events.
			if (map.getOutputValue() == null || map.getOutputValue().getSingleValue() == null) {
				throw new MmToIceCompilerException("No right-hand side expression found for map "+MmPrecompiler.printModelElement(map));
			}
			List<String[]> wbmSerializeInvocations = new ArrayList<String[]>();
			try {
				MmPrecompiler.Expression expr = mmPrecompiler.getAnalyzedExpression(map.getOutputValue().getSingleValue(), null);
				a.setValue(
					expr != null ?
					expr.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(null, null,
						getCompletedNamespaceDeclarations(map.getOutputValue().getSingleValue()),
						options.getMmPersistentFieldNamesGenerator(),
						this.currentDateTimeVariable,
						new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()).toString(),
						new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(null).getLocalPart())
							.append(Constants.getDepthPlaceholderRegex()).toString(),
						null, true, functionNameSubstitutions, this.wbmSerializeInvocationResultVariable,
						wbmSerializeInvocations)
					: "()");
			} catch (MmPrecompilerException e) {
				throw new MmToIceCompilerException("Caught exception while analyzing expression '"+map.getOutputValue().getSingleValue().getExpression()+"' defined by map "+MmPrecompiler.printModelElement(map), e);
			}

			stmtList.addAll(assignmentsForWbmSerialize(wbmSerializeInvocations));
			stmtList.add(a);
		} else if (map.eContainer() instanceof OutboundEventType) {
			OutboundEventType oe = (OutboundEventType)map.eContainer();

			// Outbound event data lives in a variable named after the event's dotted path, under
			// the variables variable. generateEventEmissionLogic emits the child of this same
			// path.
			String oeVarPath = new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart())
				.append('/').append(varsPrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart())
				.append('/').append(varsPrefixWithColon).append(MmPrecompiler.getPathForModelElement(oe, '.')).toString();
			String cbePrefixDefault = getIcePrefixForNamespaceName(Constants.getCbeNamespaceURI().toString(), Constants.getCbeDefaultPrefix());
			String cbePrefix = cbePrefixDefault.length() > 0 ? new StringBuilder().append(cbePrefixDefault).append(':').toString() : "";
			String cbePrefixedRootElementName = new StringBuilder().append(cbePrefix).append(Constants.getCbeRootElementNameLocalPart()).toString();
			// The root element may be a QName or a prefixed string;
			// getNamespaceNameLocalPartPrefix handles both forms.
			Object rootElementAttr = oe.getRootElement();
			if (rootElementAttr == null || rootElementAttr.toString().length() == 0) {
				throw new MmToIceCompilerException("Unexpected root element attribute '"+rootElementAttr+"' of "+MmPrecompiler.printModelElement(oe));
			}

			String[] nsuriLocalpartPrefix = getNamespaceNameLocalPartPrefix(rootElementAttr, oe);
			String rootElementNSURI = nsuriLocalpartPrefix[0];
			String rootElementLocalPart = nsuriLocalpartPrefix[1];
			String cbeContextDataElementsTagName = new StringBuilder().append(cbePrefix).append(Constants.getCbeContextDataElementsTagName()).toString();
			String cbeContextValueTagName = new StringBuilder().append(cbePrefix).append(Constants.getCbeContextValueTagName()).toString();
			// generateOutboundCbeDefaultSetters fills context data elements 1 to 7, so elements
			// set by map assignments are numbered from 8, in the order of the assignments.
			int cbeNextContextDataIndex = 8;

			// Root of the tree of extended data names built during this call. It spans all
			// assignments of this map, so two assignments below the same name share that element.
			EdeStep rootStep = new EdeStep(null);
			// CBE defaults are generated only when the event's root element is the CBE root
			// element in the CBE namespace.
			if (rootElementLocalPart.equals(Constants.getCbeRootElementNameLocalPart()) && rootElementNSURI.equals(Constants.getCbeNamespaceURI().toString())) {
				stmtList.addAll(generateOutboundCbeDefaultSetters(oe));
			}

			if (map.getOutputValue() == null || map.getOutputValue().getAssignments() == null
				|| map.getOutputValue().getAssignments().getAssignment() == null || map.getOutputValue().getAssignments().getAssignment().size() == 0) {
				throw new MmToIceCompilerException("No assignments found for map "+MmPrecompiler.printModelElement(map));
			}
			for (Object o : map.getOutputValue().getAssignments().getAssignment()) {
				if (!(o instanceof AssignmentSpecificationType)) {
					throw new MmToIceCompilerException("Object of unexpected type "+o.getClass()+" found in list returned by invocation of .getOutputValue().getAssignments().getAssignment() on map "+MmPrecompiler.printModelElement(map));
				}
				AssignmentSpecificationType assignment = (AssignmentSpecificationType)o;

				// translate the left-hand side into an ICE variable
				MmPrecompiler.Expression xpExpr = null;
				try {
					// Selector 0 analyses the left-hand side of the assignment; selector 1 further
					// down analyses the right-hand side.
					xpExpr = mmPrecompiler.getAnalyzedExpression(assignment, 0);
				} catch (MmPrecompilerException e) {
					throw new MmToIceCompilerException("Error analyzing left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map), e);
				}
				if (xpExpr == null) {
					throw new MmToIceCompilerException("'null' returned from analysis of left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map));
				}
				List<MmPrecompiler.Expression.Reference> references = xpExpr.getReferences();
				// The left side must name exactly one event path.
				if (references.size() != 1) {
					throw new MmToIceCompilerException("Unexpected number of references ("+references.size()+") found in analysis of left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map));
				}
				MmPrecompiler.Expression.Reference xpExprLeftRef = null;
				List<String> translatedXPExpr = null;
				String edePathDiscriminatorStep = null;
				try {
					xpExprLeftRef = references.get(0);
					// translateEventPath returns the XPath first, followed by the prefix and
					// namespace pairs it uses. The discriminator step distinguishes context data
					// paths, extended data paths and all other paths.
					translatedXPExpr = mmPrecompiler.translateEventPath(xpExprLeftRef);
					edePathDiscriminatorStep = xpExprLeftRef.getEventPathDiscriminatorStep();
				} catch (MmPrecompilerException e) {
					throw new MmToIceCompilerException(
						"Exception encountered while translating into XPath the left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map),
						e);
				}
				if (translatedXPExpr == null || translatedXPExpr.size() == 0) {
					throw new MmToIceCompilerException("Failed translating into XPath the left hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map));
				}
				String translatedXPathExpression = translatedXPExpr.get(0);
				if (translatedXPathExpression == null) {
					throw new MmToIceCompilerException("Failed translating into XPath the left hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map)+" (resulting expression was null).");
				}
				// The list has the shape [xpath, p1, uri1, p2, uri2]. Each prefix must map to the
				// same namespace in the ICE program, because the XPath keeps the prefix as
				// written.
				List<String> namespaces = translatedXPExpr.subList(1, translatedXPExpr.size());
				for (int j = 0; j < namespaces.size(); j+=2) {
					String nsPrefix = namespaces.get(j);
					String nsURI = namespaces.get(j+1);
					if (!(getIcePrefixForNamespaceName(nsURI, nsPrefix).equals(nsPrefix))) {
						throw new MmToIceCompilerException(
							"Namespace prefix conflict: prefix '"+nsPrefix+"' used in the left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()
							+", in "+MmPrecompiler.printModelElement(map)
							+" represents namespace URI '"+nsURI+"' in that expression, but was assigned to '"+getNamespaceURIforPrefix(nsPrefix).toString()+"' in the namespace declarations of the Ice program.");
					}
				}

				// Keeps the part after the CBE root element. Example: for
				// .../cbe:Root/cbe:situation/text(), the slash after cbe:Root starts the kept
				// tail, giving <event variable>/cbe:Root/cbe:situation/text().
				int cbeRootElementNameStartPos = translatedXPathExpression.indexOf('/', translatedXPathExpression.indexOf(new StringBuilder().append('/').append(cbePrefixedRootElementName).toString()) + 1);
				String iceVarName = new StringBuilder().append(oeVarPath).append('/').append(cbePrefixedRootElementName)
					.append(translatedXPathExpression.substring(cbeRootElementNameStartPos)).toString();
				// Drops a trailing /text() (7 characters), so the assignment targets the element
				// itself.
				if (iceVarName.endsWith("/text()")) iceVarName = iceVarName.substring(0, iceVarName.length() - 7);

				// translate the right-hand side into an ICE expression
				List<String[]> wbmSerializeInvocations = new ArrayList<String[]>();
				String rhsExprInIce = null;
				try {
					MmPrecompiler.Expression rightExpr = mmPrecompiler.getAnalyzedExpression(assignment, 1);
					rhsExprInIce = rightExpr != null ?
						rightExpr.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(null, null,
							getCompletedNamespaceDeclarations(assignment),
							options.getMmPersistentFieldNamesGenerator(),
							this.currentDateTimeVariable,
							new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()).toString(),
							new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(null).getLocalPart()).append(Constants.getDepthPlaceholderRegex()).toString(),
							null, true, functionNameSubstitutions, this.wbmSerializeInvocationResultVariable,
							wbmSerializeInvocations)
						: "()";
				} catch (MmPrecompilerException e) {
					throw new MmToIceCompilerException("Caught exception while analyzing right-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map), e);
				}

				// Helper assignments for wbm:serialize() go before the statements that use their
				// results.
				stmtList.addAll(assignmentsForWbmSerialize(wbmSerializeInvocations));

				if (edePathDiscriminatorStep.equals(Constants.getCbeContextDataIndicator())) {
					// Only the first [@name='...'] step is read; it names the context data
					// element.
					Matcher m = nameAttributePattern.matcher(iceVarName);
					if (!m.find()) {
						throw new MmToIceCompilerRuntimeException(
							"Internal error, pattern '"+nameAttributePattern+"' not matched in target reference '"+iceVarName+"' generated for left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map));
					}
					String cdeNameValString = m.group(1);
					Assign a = IceFactory.eINSTANCE.createAssign();
					// Three assignments fill one context data element: @name from the path, @type
					// set to 'string', and the value from the right-hand side.
					a.setTarget(new StringBuilder().append(oeVarPath).append('/').append(cbePrefixedRootElementName).append('/').append(cbeContextDataElementsTagName).append('[').append(cbeNextContextDataIndex).append("]/@name").toString());
					a.setValue(new StringBuilder().append('\'').append(cdeNameValString).append('\'').toString());
					stmtList.add(a);
					a = IceFactory.eINSTANCE.createAssign();
					a.setTarget(new StringBuilder().append(oeVarPath).append('/').append(cbePrefixedRootElementName).append('/').append(cbeContextDataElementsTagName).append('[').append(cbeNextContextDataIndex).append("]/@type").toString());
					a.setValue("'string'");
					stmtList.add(a);
					a = IceFactory.eINSTANCE.createAssign();
					a.setTarget(new StringBuilder().append(oeVarPath).append('/').append(cbePrefixedRootElementName).append('/').append(cbeContextDataElementsTagName).append('[').append(cbeNextContextDataIndex).append("]/").append(cbeContextValueTagName).toString());
					a.setValue(rhsExprInIce);
					stmtList.add(a);
					// The next context data assignment of this map takes the following index.
					cbeNextContextDataIndex++;
				} else if (edePathDiscriminatorStep.equals(Constants.getCbeExtendedDataIndicator())) {
					// The type of an extended data reference must be a CBE type. Its local part
					// becomes the @type of the last element.
					if (!(Constants.getCbeNamespaceURI().equals(xpExprLeftRef.getType().getNamespaceURI()))) {
						throw new MmToIceCompilerException("Invlid type '"+xpExprLeftRef.getType()+"' of exended data element reference "+xpExprLeftRef.toString());
					}
					final String iceVarTypeVal = xpExprLeftRef.getType().getLocalPart();
					List<String> ikVarNames = new ArrayList<String>();
					Matcher m = nameAttributePattern.matcher(iceVarName);
					// Every [@name='...'] step along the path is one level of nested extended data
					// elements.
					while (m.find()) {
						ikVarNames.add(m.group(1));
					}
					if (ikVarNames.size() == 0) {
						throw new MmToIceCompilerRuntimeException(
							"Internal error, pattern '"+nameAttributePattern+"' not matched in target reference '"+iceVarName+"' generated for left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map));
					}
					EdeStep parentStep = rootStep;
					EdeStep step = parentStep;
					StringBuilder ikVar = new StringBuilder();
					ikVar.append(new StringBuilder().append(oeVarPath).append('/').append(cbePrefixedRootElementName).toString());
					int iSize = ikVarNames.size();
					// Walks the name levels, reusing an existing child with the same name or
					// appending a new one; indexes are 1-based. Example: assignments to A/B and
					// then A/C give A at [1] with B at child [1], then A again at [1] with C at
					// child [2].
					for (int i = 0; i < iSize; i++) {
						Integer indexInIceCollection = null;
						String ikVarName = ikVarNames.get(i);

						parentStep = step; // top-level pass through this loop will be no-op
						for (int j = 0; j < parentStep.children.size(); j++) {
							EdeStep s = parentStep.children.get(j);
							if (ikVarName.equals(s.name)) {
								indexInIceCollection = j+1; // 1-origin in Ice
								step = s;
								break;
							}
						}

						if (indexInIceCollection == null) {
							step = new EdeStep(ikVarName);
							parentStep.children.add(step);
							indexInIceCollection = parentStep.children.size();
						}

						// The first level is a top-level extended data element; deeper levels are
						// its child elements.
						if (i == 0) {
							ikVar.append(new StringBuilder().append('/').append(cbePrefix).append(Constants.getCbeExtendedDataElementsTagName()).append('[').append(indexInIceCollection).append(']').toString());
						} else {
							ikVar.append(new StringBuilder().append('/').append(cbePrefix).append(Constants.getCbeExtendedDataElementChildrenTagName()).append('[').append(indexInIceCollection).append(']').toString());
						}
						Assign a = IceFactory.eINSTANCE.createAssign();
						a.setTarget(new StringBuilder().append(ikVar.toString()).append("/@name").toString());
						a.setValue(new StringBuilder().append('\'').append(ikVarName).append('\'').toString());
						stmtList.add(a);
						a = IceFactory.eINSTANCE.createAssign();
						a.setTarget(new StringBuilder().append(ikVar.toString()).append("/@type").toString());
						// Intermediate levels are typed 'noValue'. Only the last level carries the
						// reference type and a values element.
						a.setValue(i < iSize-1 ? "'noValue'" : new StringBuilder().append('\'').append(iceVarTypeVal).append('\'').toString());
						stmtList.add(a);
						if (i == iSize-1) {
							// if this is the last step then add a values element and insert the data
							a = IceFactory.eINSTANCE.createAssign();
							a.setTarget(new StringBuilder().append(ikVar.toString()).append('/').append(cbePrefix).append(Constants.getCbeExtendedDataElementValuesTagName()).toString());
							a.setValue(rhsExprInIce);
							stmtList.add(a);
						}
					}
				} else {
					// Any other path is assigned directly to the rebuilt variable path.
					Assign a = IceFactory.eINSTANCE.createAssign();
					a.setTarget(iceVarName);
					a.setValue(rhsExprInIce);
					stmtList.add(a);
				}
			}
		} else {
			throw new MmToIceCompilerException("Map "+MmPrecompiler.printModelElement(map)+" is owned by an unexpected kind of target element "+map.eContainer().getClass());
		}

		return stmtList;

	}


	/**
	 * Node of the extended data name tree: a name (null for the root) and an ordered list of
	 * children, where a child's list position plus one is its ICE index.
	 */
	private static final class EdeStep {
		private String name = null;
		private List<EdeStep> children = new ArrayList<EdeStep>();

		private EdeStep(String name) {
			this.name = name;
		}
	}

    /**
     * Returns the assignments that fill default attributes and elements of an outbound CBE held in
     * the event's data variable. generateMapLogic adds them before the map's own assignments, so
     * map assignments to the same paths come later.
     */
    private List<Assign> generateOutboundCbeDefaultSetters(OutboundEventType outboundEvent) throws MmToIceCompilerException {
        //
        // Set default values for the severity, priority, creationTime and version attributes
        // of the CBE root element, the fixed name/type/value triplets of the context data
        // elements, the sourceComponentId attributes and the situation attributes.
        // Note did NOT set sequence attribute.
        //

        final String originalNodeName = '$' + icePrefixWithColon +
            com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
            varsPrefixWithColon +
            com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
            varsPrefixWithColon +
            MmPrecompiler.getPathForModelElement(outboundEvent,'.');

        // The cast assumes the outbound event's container is a context. The event's depth selects
        // the target variable holding that context.
        ContextType situationContext = (ContextType) outboundEvent.eContainer(); // the context holding the outbound event
        Integer situationContextDepth = MmPrecompiler.getDepth(outboundEvent);

        final String cbeNamespacePrefix =
            getIcePrefixForNamespaceName(Constants.getCbeNamespaceURI().toString(),
                                         Constants.getCbeDefaultPrefix());

        final String cbeNamespacePrefixWithColon =
            ((cbeNamespacePrefix.length() > 0) ? (cbeNamespacePrefix + ':') : "") ; // empty if default ns

        final String cbeRootElementName =
            (cbeNamespacePrefixWithColon + Constants.getCbeRootElementNameLocalPart());

        List<Assign> assignStatements = new ArrayList<Assign>();

        String extensionName = outboundEvent.getExtensionName();

        // The extension name attribute is written only when the event defines a non-empty one. The
        // name is placed between quotes as it is.
        if (extensionName != null && extensionName.length() > 0) {
            Assign extensionNamAttr = IceFactory.eINSTANCE.createAssign();
            extensionNamAttr.setTarget(originalNodeName + '/' + cbeRootElementName + "/@extensionName");
            extensionNamAttr.setValue(this.xsPrefixWithColon + "string('" + extensionName + "')" );
            assignStatements.add(extensionNamAttr);
        }

        Assign severityAttr = IceFactory.eINSTANCE.createAssign();
        severityAttr.setTarget(originalNodeName + '/' + cbeRootElementName + "/@severity");
        severityAttr.setValue(Short.toString(Constants.getCbeDefaultSeverityOutboundEvent()));
        assignStatements.add(severityAttr);

        Assign priorityAttr = IceFactory.eINSTANCE.createAssign();
        priorityAttr.setTarget(originalNodeName + '/' + cbeRootElementName + "/@priority");
        priorityAttr.setValue(Short.toString(Constants.getCbeDefaultPriorityOutboundEvent()));
        assignStatements.add(priorityAttr);

        Assign creationTimeAttr = IceFactory.eINSTANCE.createAssign();
        creationTimeAttr.setTarget(originalNodeName + '/' + cbeRootElementName + "/@creationTime");
        // Uses the handler's current time, which is event-based or processing time as configured.
        creationTimeAttr.setValue(this.currentDateTimeExpression);
        assignStatements.add(creationTimeAttr);

        Assign versionAttr = IceFactory.eINSTANCE.createAssign();
        versionAttr.setTarget(originalNodeName + '/' + cbeRootElementName + "/@version");
        versionAttr.setValue(this.xsPrefixWithColon + "string('" + Constants.getCbeDefaultVersionOutboundEvent() + "')");
        assignStatements.add(versionAttr);

        // Preset some name/type/value details elements.
        //
        // element CEI:<contextDataElements>  must have:
        //      CEI:<element>/@{CEI:type and CEI:name}, CEI:<contextValue>

        final String cbeContextDataElementTagName = cbeNamespacePrefixWithColon + Constants.getCbeContextDataElementsTagName();
        final String cbeContextValueTagName = cbeNamespacePrefixWithColon + Constants.getCbeContextValueTagName();

        // extendedDataElements[1] --> name, type, value = name of the monitor model
        int extendedDataElementIdx = 1;
        Assign extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        // Context data elements 1 to 7 each get a name, the type 'string' and a value; the names
        // come from Constants.
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForMonitorModelDisplayName() + '\'');
        assignStatements.add(extendedDataElementsName);

        Assign extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        Assign extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);
        String monitorDisplayName = this.monitor.getDisplayName();
        // A missing or empty display name falls back to the monitor id.
        if (monitorDisplayName == null || (monitorDisplayName.length() == 0) ) {
            monitorDisplayName = this.monitor.getId() ;
        }
        // Double quotes in the name are escaped with a backslash before the value is wrapped in
        // single quotes.
        extendedDataElementsValue.setValue('\'' + monitorDisplayName.replaceAll("\"", "\\\\\"") + '\'');
        assignStatements.add(extendedDataElementsValue);


        // extendedDataElements[2] --> name, type, value = id of the monitor model
        ++extendedDataElementIdx;
        extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForMonitorModelId() + '\'');
        assignStatements.add(extendedDataElementsName);

        extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                            + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);
        extendedDataElementsValue.setValue('\'' + this.monitor.getId()  + '\'');
        assignStatements.add(extendedDataElementsValue);



        // extendedDataElements[3] --> name, type, value = version of the monitor model
        ++extendedDataElementIdx;
        extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForMonitorModelVersion() + '\'');
        assignStatements.add(extendedDataElementsName);

        extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                            + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);
        // The version value written here is the monitor's timestamp.
        extendedDataElementsValue.setValue("'" + this.monitor.getTimestamp() + '\'');
        assignStatements.add(extendedDataElementsValue);



        // extendedDataElements[4] --> name, type, value = displayName of mc definition
        ++extendedDataElementIdx;
        extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForMcDefinitionDisplayName() + '\'');
        assignStatements.add(extendedDataElementsName);

        extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                            + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);

        // Same fallback for the context: its display name, or else its id.
        String contextName = situationContext.getDisplayName();
        if (contextName == null || (contextName.length() == 0) ) {
            contextName = situationContext.getId() ;
        }
        extendedDataElementsValue.setValue('\'' + contextName.replaceAll("\"", "\\\\\"") + '\'');
        assignStatements.add(extendedDataElementsValue);

        // extendedDataElements[5] --> name, type, value = id of mc definition
        ++extendedDataElementIdx;
        extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForMcDefinitionId() + '\'');
        assignStatements.add(extendedDataElementsName);

        extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                            + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);

        extendedDataElementsValue.setValue('\'' +  situationContext.getId() + '\'');
        assignStatements.add(extendedDataElementsValue);


        // extendedDataElements[6] --> name, type, value = id of the mc instance
        ++extendedDataElementIdx;
        extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForMcInstanceId() + '\'');
        assignStatements.add(extendedDataElementsName);

        extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                            + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);

        // Key attribute of the context instance, wrapped in xs:string()
        extendedDataElementsValue.setValue(xsPrefixWithColon + "string(" +
                                           '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(situationContextDepth).getLocalPart() +
                                           '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(situationContext,'.') +
                                           '/' + '@' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName().getLocalPart() + ")");
        // The instance id is the ice key of the context instance, read at run time from the target
        // variable at the event's depth.
        assignStatements.add(extendedDataElementsValue);




        // extendedDataElements[7] --> name, type, value = monitor id / timestamp / mc definition id
        ++extendedDataElementIdx;
        extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForSQLName() + "'" );
        assignStatements.add(extendedDataElementsName);

        extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                            + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);

        // The value is monitor id, timestamp and context id joined by '/', for example M/T/C.
        extendedDataElementsValue.setValue('\'' + this.monitor.getId() + '/' + this.monitor.getTimestamp() + '/' + situationContext.getId() + '\'');

        assignStatements.add(extendedDataElementsValue);

        // Seven elements are written, which matches map assignments starting at 8. Java assertions
        // check this only when they are enabled.
        assert (extendedDataElementIdx == 7);

        //
        // Provide default values for attributes of sourceComponentId (sub)elements.
        //

        final String cbeSourceComponentIdTagName = cbeNamespacePrefixWithColon + Constants.getCbeSourceComponentIdTagName();

        // We will build up the names of the rule functions, setting the value of the attributes
        // using the namespace prefix of the CBE schema.

        Assign componentRuleAttr = IceFactory.eINSTANCE.createAssign();
        componentRuleAttr.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@component");
        // sourceComponentId attributes are filled by calls to functions in the CBE namespace,
        // which are evaluated at run time.
        componentRuleAttr.setValue(cbeNamespacePrefixWithColon + "getSourceComponent()");
        assignStatements.add(componentRuleAttr);

        Assign componentIdTypeRuleAttr = IceFactory.eINSTANCE.createAssign();
        componentIdTypeRuleAttr.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@componentIdType");
        componentIdTypeRuleAttr.setValue(cbeNamespacePrefixWithColon + "getSourceComponentIdType()");
        assignStatements.add(componentIdTypeRuleAttr);

        Assign executionEnvironment = IceFactory.eINSTANCE.createAssign();
        executionEnvironment.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@executionEnvironment");
        executionEnvironment.setValue(cbeNamespacePrefixWithColon + "getSourceExecutionEnvironment()");
        assignStatements.add(executionEnvironment);

        Assign instanceId = IceFactory.eINSTANCE.createAssign();
        instanceId.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@instanceId");
        instanceId.setValue(cbeNamespacePrefixWithColon + "getSourceInstanceId()");
        assignStatements.add(instanceId);

        Assign location = IceFactory.eINSTANCE.createAssign();
        location.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@location");
        location.setValue(cbeNamespacePrefixWithColon + "getSourceLocation()");
        assignStatements.add(location);

        Assign locationType = IceFactory.eINSTANCE.createAssign();
        locationType.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@locationType");
        locationType.setValue("\"Name\"");
        locationType.setValue(cbeNamespacePrefixWithColon + "getSourceLocationType()");
        assignStatements.add(locationType);

        Assign processId = IceFactory.eINSTANCE.createAssign();
        processId.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@processId");
        processId.setValue(cbeNamespacePrefixWithColon + "getSourceProcessId()");
        assignStatements.add(processId);

        Assign subComponent = IceFactory.eINSTANCE.createAssign();
        subComponent.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@subComponent" );
        subComponent.setValue(cbeNamespacePrefixWithColon + "getSourceSubComponent()");
        assignStatements.add(subComponent);

        Assign threadId = IceFactory.eINSTANCE.createAssign();
        threadId.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@threadId");
        threadId.setValue(cbeNamespacePrefixWithColon + "getSourceThreadId()");
        assignStatements.add(threadId);

        Assign componentType = IceFactory.eINSTANCE.createAssign();
        componentType.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@componentType");
        componentType.setValue(cbeNamespacePrefixWithColon + "getSourceComponentType()");
        assignStatements.add(componentType);

        //
        // Provide default values for attributes of situation (sub)elements from Constants values.
        //
        final String cbeSituationTagName = cbeNamespacePrefixWithColon + Constants.getCbeSituationTagName();
        final String cbeSituationTypeTagName = cbeNamespacePrefixWithColon + Constants.getCbeSituationTypeTagName();

        // categoryName attribute
        Assign categoryNameAttr = IceFactory.eINSTANCE.createAssign();
        categoryNameAttr.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSituationTagName + "/@categoryName");
        categoryNameAttr.setValue('\'' + Constants.getCbeOutboundEventSitutionCategory() + '\'');
        assignStatements.add(categoryNameAttr);

        // setup the instance namespace prefix
        final String xsiNamespacePrefixNoColon =
            getIcePrefixForNamespaceName(Constants.getXmlSchemaInstanceNamespaceURI().toString(),
                                         Constants.getXmlSchemaInstanceNamespacePrefix());

        // The xsi namespace is declared so the situation type element can carry an xsi:type
        // attribute.
        final String xsiPrefixWithColon =
            (xsiNamespacePrefixNoColon.length() != 0) ? (xsiNamespacePrefixNoColon + ':') : "" ; // empty if default ns.

        // xsi:type in situation type element
        Assign situationTypeTypeAttr = IceFactory.eINSTANCE.createAssign();
        situationTypeTypeAttr.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSituationTagName + '/' + cbeSituationTypeTagName +
                                        "/@" + xsiPrefixWithColon + "type" );
        // The xsi:type value is prefixed with the CBE prefix, so it names a type in the CBE
        // namespace.
        situationTypeTypeAttr.setValue( '\'' + cbeNamespacePrefixWithColon + Constants.getCbeOutboundEventSitutionCategory() + '\'');
        assignStatements.add(situationTypeTypeAttr);

        // reasoningScope attribute
        Assign reasoningScopeTypeAttr = IceFactory.eINSTANCE.createAssign();
        reasoningScopeTypeAttr.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSituationTagName + '/' + cbeSituationTypeTagName +
                                         "/@reasoningScope" );
        reasoningScopeTypeAttr.setValue( '\'' + Constants.getCbeOutboundEventSituationTypeReasoningScope() + '\'');
        assignStatements.add(reasoningScopeTypeAttr);

        // reportCategory attribute
        Assign reportCategoryAttr = IceFactory.eINSTANCE.createAssign();
        reportCategoryAttr.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSituationTagName + '/' + cbeSituationTypeTagName +
                                     "/@reportCategory" );
        reportCategoryAttr.setValue( '\'' + Constants.getCbeOutboundEventSituationTypeReportCategory() + '\'');
        assignStatements.add(reportCategoryAttr);

        return assignStatements;
    }

    /**
     * Returns a single emit statement for the outbound event.
     */
    private List<Statement> generateEventEmissionLogic(OutboundEventType outboundEventTuple) throws MmToIceCompilerException {

        List<Statement> emitStatements = new ArrayList<Statement>();

        // Reference to the data variable which holds the CBE event.
        final String outboundEventDataVarRef = '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
            varsPrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
            varsPrefixWithColon + MmPrecompiler.getPathForModelElement(outboundEventTuple, '.');

        // Emit the child element of the data variable, i.e. the CBE itself.
        Emit emitStatement = IceFactory.eINSTANCE.createEmit();
        emitStatement.setEvent(outboundEventDataVarRef + "/*");
        emitStatements.add(emitStatement);

        return emitStatements;
    }
    
    
    
    

    /**
     * Adds, under the given fan-out, statements that write the current execution id into the
     * terminatedBy field of a context instance and of every instance of its nested contexts,
     * recursively. parentFanOutVarQNameIndex is the target variable index held by the given
     * fan-out.
     */
    private void generateTerminationLogic(MonitoringContextType context,
                                          boolean createFanOutForModel, FanOut parentFanOut,
                                          int parentFanOutVarQNameIndex, MmStep mmTerminationHookStep){
        int instanceKeysDepth = MmPrecompiler.getDepth(context);
        FanOut currentFanOut = parentFanOut;
        int currentFanOutVarQNameIndex;
        // When the given fan-out already targets this context, its target variable is used
        // directly. Otherwise a new fan-out is nested that selects the instance whose ice key
        // equals the key held at index getDepth plus one.
        if (createFanOutForModel) {
            currentFanOutVarQNameIndex = parentFanOutVarQNameIndex;
        } else {
            FanOut fanOutForModel = IceFactory.eINSTANCE.createFanOut();
            addStatement(fanOutForModel, mmTerminationHookStep);
            addStatement(fanOutForModel, currentFanOut);
            currentFanOut = fanOutForModel;
            // The new fan-out holds the next target variable index.
            currentFanOutVarQNameIndex = parentFanOutVarQNameIndex + 1;
            
            
            currentFanOut.setTargetRootElement(new QName(mmTargetNamespaceName, MmPrecompiler.getFullPathForModelElement(context, '.'), mmTargetNamespacePrefix));
            
            currentFanOut.setCorrelationPredicate(
                xsPrefixWithColon + "string(" 
                  + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentFanOutVarQNameIndex).getLocalPart() + '/'
                  + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(context, '.') + "/@" 
                  + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName().getLocalPart()
                + ") = " 
                + xsPrefixWithColon + "string(" 
                  + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(instanceKeysDepth + 1).getLocalPart() + '/'
                  + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(context, '.') + "/@" 
                  + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName().getLocalPart()
                + ')');
            // Uses IGNORE, DELIVER and DELIVER_TO_ALL: finding no matching instance is not an
            // error, and every match is visited.
            currentFanOut.setNoMatches(EventDeliveryOptionNoMatches.IGNORE_LITERAL);
            currentFanOut.setOneMatch(EventDeliveryOptionOneMatch.DELIVERTOTARGET_LITERAL);
            currentFanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOALL_LITERAL);
        }
        

        // The context's own terminatedBy assignment uses this index, even after the loop changes
        // currentFanOutVarQNameIndex for the children.
        int terminationVarQNameIndex = currentFanOutVarQNameIndex;
        List<MonitoringContextType> subcontexts = context.getMonitoringContext();
        if (subcontexts != null && !subcontexts.isEmpty()) {
            // Each nested context type gets its own fan-out over instances whose parent key equals
            // this instance's ice key, filtered by the terminatedBy test. The method then recurses
            // with that fan-out as the given one.
            for (MonitoringContextType nextSubcontext : subcontexts) {
                FanOut nextParentFanOut = IceFactory.eINSTANCE.createFanOut();
                addStatement(nextParentFanOut, mmTerminationHookStep);
                addStatement(nextParentFanOut, currentFanOut);
                currentFanOutVarQNameIndex = terminationVarQNameIndex + 1;
                
                nextParentFanOut.setTargetRootElement(new QName(mmTargetNamespaceName, MmPrecompiler.getFullPathForModelElement(nextSubcontext, '.'), mmTargetNamespacePrefix));

                StringBuilder correlationPredicateSB = new StringBuilder();
                
                correlationPredicateSB.append(xsPrefixWithColon + "string(" 
                        + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentFanOutVarQNameIndex).getLocalPart() + '/'
                        + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(nextSubcontext, '.') +  '/'
                        + mmTargetNamespacePrefixWithColon + Constants.getParentKeyMetricName()
                      + ") = " 
                      + xsPrefixWithColon + "string(" 
                        + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentFanOutVarQNameIndex - 1).getLocalPart() + '/'
                        + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement((ContextType) nextSubcontext.eContainer(), '.') + "/@" 
                        + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName().getLocalPart()
                      + ')');
                if (correlationPredicateSB.length() > 0)
                    correlationPredicateSB.append(" and ");
                correlationPredicateSB.append(fnPrefixWithColon + "not(" 
                        + xsPrefixWithColon + "string(" 
                        + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentFanOutVarQNameIndex).getLocalPart() + '/'
                        + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(nextSubcontext, '.') + '/'
                        + mmTargetNamespacePrefixWithColon + Constants.getTerminatedByMetricName()
                      + ") != $" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getExecutionIdVariableQName().getLocalPart() + ')');
                
                nextParentFanOut.setCorrelationPredicate(correlationPredicateSB.toString());
                
                nextParentFanOut.setNoMatches(EventDeliveryOptionNoMatches.IGNORE_LITERAL);
                nextParentFanOut.setOneMatch(EventDeliveryOptionOneMatch.DELIVERTOTARGET_LITERAL);
                nextParentFanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOALL_LITERAL);
                
                
                // The recursive call reuses nextParentFanOut, because its target is nextSubcontext
                // itself.
                generateTerminationLogic(nextSubcontext, true, nextParentFanOut, currentFanOutVarQNameIndex, mmTerminationHookStep);
            }
        }
        

        
        // The context's own mark is appended after the fan-outs of its children, so children are
        // marked earlier in statement order.
        Assign assignTerminatedByVarQName = IceFactory.eINSTANCE.createAssign();
        
        assignTerminatedByVarQName.setTarget('$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(terminationVarQNameIndex).getLocalPart() + '/'
                +  mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(context, '.') + '/'
                +  mmTargetNamespacePrefixWithColon + Constants.getTerminatedByMetricName()
                );
        assignTerminatedByVarQName.setValue('$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getExecutionIdVariableQName().getLocalPart());
        
        // Every statement, nested or not, is also recorded in the one termination step.
        addStatement(assignTerminatedByVarQName, mmTerminationHookStep);
        addStatement(assignTerminatedByVarQName, currentFanOut);
        
    }
    


    

    /**
     * Returns the initial trigger state of a context instance: last evaluation result set to false
     * and, for time-based triggers, next evaluation time set to the current time.
     */
    private List<Statement> generateTriggerInitializationLogic(TriggerType trigger) throws MmToIceCompilerException{

        ContextType context = (ContextType) trigger.eContainer();
        Integer instanceKeysDepth = MmPrecompiler.getDepth(trigger);
        List<Statement> resultList = new ArrayList<Statement>();
        
        String triggerLastEvalResultVarName = options.getMmPersistentFieldNamesGenerator().getTriggerLastEvaluationResultFieldName(trigger);

        Assign assignTriggerLastEvalResult = IceFactory.eINSTANCE.createAssign();;
        assignTriggerLastEvalResult.setTarget('$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(instanceKeysDepth).getLocalPart() + '/'
                + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(context, '.') + '/'
                + mmTargetNamespacePrefixWithColon + triggerLastEvalResultVarName
                );
        assignTriggerLastEvalResult.setValue(fnPrefixWithColon + "false()");
        
        resultList.add(assignTriggerLastEvalResult);
    
        
        if (trigger.getEvaluationTime() != null && !trigger.getEvaluationTime().isEmpty()) {
            String triggerNextEvalTimeVarName = options.getMmPersistentFieldNamesGenerator().getTimeBasedTriggerNextEvaluationTimeFieldName(trigger);
    
            Assign assignTriggerNextEvalTime = IceFactory.eINSTANCE.createAssign();
            
            assignTriggerNextEvalTime.setTarget('$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(instanceKeysDepth).getLocalPart() + '/'
                    + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(context, '.') + '/'
                    + mmTargetNamespacePrefixWithColon + triggerNextEvalTimeVarName
                    );
            
            // The first next evaluation time is the handler's current time.
            // generateStatementsForTimeBasedTrigger then moves it forward by the shortest
            // interval.
            assignTriggerNextEvalTime.setValue(currentDateTimeExpression);
            
            resultList.add(assignTriggerNextEvalTime);
        }
        
        
        
        return resultList;        
    }

    
    
    
    
    /**
     * Returns the trigger's evaluation statements in this order: helper assignments, a branch on
     * the gating condition, a reset of the last result to false, a break without condition, a
     * break on the last result (non-repeatable triggers only), and the assignment of true. Callers
     * size the two breaks so they jump past the trigger's downstream effects.
     */
    private List<Statement> generateTriggerLogic(TriggerType trigger) throws MmToIceCompilerException{
        
        final Map<String, URI> prefixToNamespaceName = getCompletedNamespaceDeclarations(trigger);
        
        // Declares the prefixes visible at the trigger in the ICE program before the gating
        // condition is translated.
        for (String prefix : prefixToNamespaceName.keySet())
            getIcePrefixForNamespaceName(prefixToNamespaceName.get(prefix).toString(), prefix);
        
        ContextType context = (ContextType) trigger.eContainer();
        Integer instanceKeysDepth = MmPrecompiler.getDepth(trigger);
        List<Statement> resultList = new ArrayList<Statement>();
        List<String[]> wbmSerializeAssignments = new ArrayList<String[]>();

        
        Branch executionBranch = IceFactory.eINSTANCE.createBranch();
        
        // Without a gating condition, or when its analysis is null, the condition is fn:true().
        if (trigger.getGatingCondition() != null) {
            try {

                MmPrecompiler.Expression gatingCondition = mmPrecompiler.getAnalyzedExpression(trigger.getGatingCondition(), null);
                
                executionBranch.setCondition(
                        (gatingCondition != null) ? gatingCondition.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
                                                            null,
                                                            null,
                                                            getCompletedNamespaceDeclarations(trigger.getGatingCondition()),
                                                            options.getMmPersistentFieldNamesGenerator(), 
                                                            this.currentDateTimeVariable, 
                                                            '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart(),
                                                            '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(null).getLocalPart() + Constants.getDepthPlaceholderRegex(),
                                                            null,
                                                            true,
                                                            this.functionNameSubstitutions,
                                                            this.wbmSerializeInvocationResultVariable,
                                                            wbmSerializeAssignments)
                                    : (fnPrefixWithColon + "true()")
                    );
                // Helper assignments are placed before the branch whose condition reads their
                // results.
                resultList.addAll(assignmentsForWbmSerialize(wbmSerializeAssignments));
            } catch (MmPrecompilerException e) {
                throw new MmToIceCompilerException("Caught exception while analyzing gating condition '" + trigger.getGatingCondition().getExpression() + "' of trigger " + MmPrecompiler.printModelElement(trigger), e);
            }
        } else {
            executionBranch.setCondition(fnPrefixWithColon + "true()");
        }
        
        executionBranch.setDistance(BigInteger.valueOf(3L));   // distance = 3 to skip the reset of last eval result variable and the other Branch statement.
        
        resultList.add(executionBranch);
        
        
        String triggerLastEvalResultVarQName = '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(instanceKeysDepth).getLocalPart() + '/'
                + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(context, '.') + '/'
                + mmTargetNamespacePrefixWithColon + options.getMmPersistentFieldNamesGenerator().getTriggerLastEvaluationResultFieldName(trigger);
        

        Assign assignFalse = IceFactory.eINSTANCE.createAssign();

        assignFalse.setTarget(triggerLastEvalResultVarQName);
        assignFalse.setValue(fnPrefixWithColon + "false()");

        resultList.add(assignFalse);
        
        // No condition is set. Its distance is a placeholder, which both callers of this method
        // resize once the downstream effects have been generated.
        Branch disabledTriggerBreak = IceFactory.eINSTANCE.createBranch();
        disabledTriggerBreak.setDistance(BigInteger.valueOf(Integer.MAX_VALUE));
        
        resultList.add(disabledTriggerBreak);
        
        
        if (!trigger.isIsRepeatable()) {
            Branch alreadyTriggeredBreak = IceFactory.eINSTANCE.createBranch();
            
            // Casts the stored last result to boolean; a true value means the trigger fired
            // before. The caller resizes this break too.
            alreadyTriggeredBreak.setCondition(xsPrefixWithColon + "boolean(" + triggerLastEvalResultVarQName + ")");
            alreadyTriggeredBreak.setDistance(BigInteger.valueOf(Integer.MAX_VALUE));
            
            resultList.add(alreadyTriggeredBreak);
        }

        
        Assign assignTrue = IceFactory.eINSTANCE.createAssign();
        
        assignTrue.setTarget(triggerLastEvalResultVarQName);
        assignTrue.setValue(fnPrefixWithColon + "true()");

        // Records that the trigger fired. The non-repeatable check reads this value on later
        // evaluations, and generateTriggerInitializationLogic sets it to false for new instances.
        resultList.add(assignTrue);
        
        return resultList;
    }
    

    
    
    
    /**
     * For an Object value that is either of type {@link QName} or {@link String}
     * returns a String array that contains, in this order, the namespace name, the
     * local part, and the namespace prefix in the ICE context associated to <code>element</code>.
     * 
     * @param value The value whose localPart, namespace name, and prefix is to be determined. 
     *              Must be of type {@link QName} or a qualified name representation as String.
     * @param element Model element that determines the namespace declarations. Used for error messages.
     * @return An array containing, in this order, the namespace name, a possibly empty local part,
     *         and the associated prefix in the ICE context.
     * @throws MmToIceCompilerException Thrown if <code>value</code> is a QName with an invalid format, 
     *         or if <code>value</code> is not of type {@link QName} or {@link String}.
     */
    private String[] getNamespaceNameLocalPartPrefix(Object value, NamedElementType element) throws MmToIceCompilerException {
        String namespaceName;
        String localPart;
        String prefix;
        // The string form is trimmed. For a QName it is expected in {namespace}local form.
        String sanitizedValue = value.toString().trim();

        if (value instanceof QName) {
            // A '}' must appear after the first character; a QName without a namespace prints no
            // braces and is rejected. Example: {urn:x}Order gives urn:x and Order.
            int delimiterPos = sanitizedValue.indexOf('}');
            if (delimiterPos < 1)
                throw new MmToIceCompilerException("Invalid format '" + sanitizedValue + "' of QName defined by model element " + MmPrecompiler.printModelElement(element));
            localPart = sanitizedValue.substring(delimiterPos + 1);
            namespaceName = sanitizedValue.substring(1, delimiterPos);
            // The QName's own prefix is the preferred ICE prefix, but an existing binding for the
            // namespace wins.
            prefix = getIcePrefixForNamespaceName(namespaceName, ((QName)value).getPrefix());
            
        } else if (value instanceof String) {

            // Example: 'p:Order' gives prefix p and local part Order. 'Order' has no colon, so the
            // prefix is empty and the whole string is the local part.
            int colonPos = sanitizedValue.indexOf(':');
            String nsPrefix = (colonPos != -1) ? sanitizedValue.substring(0, colonPos) : "";
            localPart     = sanitizedValue.substring(colonPos + 1);
            // The prefix is resolved in the element's completed declarations, which always contain
            // the empty prefix. An undeclared prefix makes get return null, and toString then
            // throws a NullPointerException.
            namespaceName = getCompletedNamespaceDeclarations(element).get(nsPrefix).toString();
            prefix = getIcePrefixForNamespaceName(namespaceName, nsPrefix);

        } else
            throw new MmToIceCompilerException("Unexpected type  '" + value.getClass().getName() +
                                               "' of QName defined by model element " + MmPrecompiler.printModelElement(element));
        
        return new String[] { namespaceName, localPart, prefix };
    }

    
    

    
    /**
     * Returns the shortest evaluation interval of a time-based trigger, in minutes; -1 marks that
     * no interval has been seen yet.
     */
    private static int getMinPeriodInMinutes(TriggerType trigger) {
        int minPeriodInMinutes = -1;
        if (trigger.getEvaluationTime() == null)
            throw new MmToIceCompilerRuntimeException("Internal error: no evaluation time interval found for time-based trigger " + MmPrecompiler.printModelElement(trigger));

        for (Object evalTimeObj : trigger.getEvaluationTime()) {
            if (! (evalTimeObj instanceof TimeIntervalsType) )
                throw new MmToIceCompilerRuntimeException("Object of unexpected type " + evalTimeObj.getClass() + " found in list returned by getEvaluationTime() when invoked on " + MmPrecompiler.printModelElement(trigger));
            TimeIntervalsType timeInterval = (TimeIntervalsType) evalTimeObj;
            // Example: 1 day 0 h 0 min gives 1440; 0 days 2 h 30 min gives 150.
            int intervalInMinutes = timeInterval.getDays().intValue() * 24 * 60 + timeInterval.getHours().intValue() * 60 + timeInterval.getMinutes().intValue();
            // Takes the first interval, then any smaller one: 1440 followed by 150 gives 150.
            minPeriodInMinutes = (intervalInMinutes < minPeriodInMinutes || minPeriodInMinutes == -1) ? intervalInMinutes : minPeriodInMinutes;
        }
        // Still -1 only when the list of evaluation times is empty.
        if (minPeriodInMinutes == -1)
            throw new MmToIceCompilerRuntimeException("No valid evaluation time interval found for time-based trigger " + MmPrecompiler.printModelElement(trigger));
        return minPeriodInMinutes;
    }
    

    
    /**
     * Adds a statement to the block's statements feature map, under the feature that matches both
     * the block kind and the statement kind. A null statement or block is silently ignored.
     */
    private static void addStatement(Statement iceStatement, Block iceBlock) throws MmToIceCompilerRuntimeException{
        if (iceStatement == null || iceBlock == null)
            return;
        
        // An onEvent block accepts no Terminate statement; macro and fan-out blocks do.
        if (iceBlock instanceof OnEvent) {
            if      (iceStatement instanceof Assign)  iceBlock.getStatements().add(IcePackage.Literals.ON_EVENT__ASSIGN, iceStatement);
            else if (iceStatement instanceof Branch)  iceBlock.getStatements().add(IcePackage.Literals.ON_EVENT__BRANCH, iceStatement);
            else if (iceStatement instanceof Emit)    iceBlock.getStatements().add(IcePackage.Literals.ON_EVENT__EMIT, iceStatement);
            else if (iceStatement instanceof FanOut)  iceBlock.getStatements().add(IcePackage.Literals.ON_EVENT__FAN_OUT, iceStatement);
            else
                throw new MmToIceCompilerRuntimeException("Attempt to add statement of illegal or unknown type " + iceStatement.getClass() + " to event subscription " + iceBlock);
        } else if (iceBlock instanceof Macro) {
            if      (iceStatement instanceof Assign)    iceBlock.getStatements().add(IcePackage.Literals.MACRO__ASSIGN, iceStatement);
            else if (iceStatement instanceof Branch)    iceBlock.getStatements().add(IcePackage.Literals.MACRO__BRANCH, iceStatement);
            else if (iceStatement instanceof Emit)      iceBlock.getStatements().add(IcePackage.Literals.MACRO__EMIT, iceStatement);
            else if (iceStatement instanceof FanOut)    iceBlock.getStatements().add(IcePackage.Literals.MACRO__FAN_OUT, iceStatement);
            else if (iceStatement instanceof Terminate) iceBlock.getStatements().add(IcePackage.Literals.MACRO__TERMINATE, iceStatement);
            else
                throw new MmToIceCompilerRuntimeException("Attempt to add statement of illegal or unknown type " + iceStatement.getClass() + " to macro " + iceBlock);
        } else if (iceBlock instanceof FanOut) {
            if      (iceStatement instanceof Assign)    iceBlock.getStatements().add(IcePackage.Literals.FAN_OUT__ASSIGN, iceStatement);
            else if (iceStatement instanceof Branch)    iceBlock.getStatements().add(IcePackage.Literals.FAN_OUT__BRANCH, iceStatement);
            else if (iceStatement instanceof Emit)      iceBlock.getStatements().add(IcePackage.Literals.FAN_OUT__EMIT, iceStatement);
            else if (iceStatement instanceof FanOut)    iceBlock.getStatements().add(IcePackage.Literals.FAN_OUT__FAN_OUT, iceStatement);
            else if (iceStatement instanceof Terminate) iceBlock.getStatements().add(IcePackage.Literals.FAN_OUT__TERMINATE, iceStatement);
            else
                throw new MmToIceCompilerRuntimeException("Attempt to add statement of illegal or unknown type " + iceStatement.getClass() + " to fan-out " + iceBlock);
        } else {
            throw new MmToIceCompilerRuntimeException("Unknown kind of block " + iceBlock + " passed to addStatement(Statement statement, Block block)");
        }
        
    }
    
    
    
    private static void addStatements(List<Statement> stmts, Block block) throws MmToIceCompilerException{
        if (stmts == null || block == null)
            return;
            
        for (Statement stmt : stmts) {
            addStatement(stmt, block);
        }
    }
    
    
    /**
     * Records a generated statement in a mapping step. The statement also stays in its ICE block,
     * so the step only references it.
     */
    private static void addStatement(Statement iceStatement, MmStep step) {
        if (iceStatement == null || step == null)
            return;
        
        step.getIceRefs().add(iceStatement);
    }
    
    
    
    private static void addStatements(List<Statement> stmts, MmStep step) {
        if (stmts == null || step == null)
            return;
            
        for (Statement stmt : stmts)
            addStatement(stmt, step);
    }
	
	/**
	 * Gets an ice prefix that is declared mapping to the given namespace name.
	 * If none is declared yet, the desired prefix (if it is free) or a newly
	 * generated prefix is declared for the namespace name.
	 * 
	 * @param namespaceName  the namespace name
	 * @param desiredPrefix  the prefix to use for a new declaration, if it is not taken
	 * 
	 * @return  the prefix mapping to the namespace name
	 */
	private String getIcePrefixForNamespaceName(String namespaceName, String desiredPrefix) {
		// The xmlns map of the ICE document root is the single list of declared prefixes. Every
		// declaration made during compilation ends up there and is saved with the program.
		EMap<String, String> xmlnsPrefixMap = (( com.ibm.wbimonitor.xml.ice.DocumentRoot) ice.eContainer()).getXMLNSPrefixMap();
		
		// A namespace that is already declared keeps its first prefix, so the desired prefix is
		// only a preference and callers must use the returned value.
		for (Iterator iter = xmlnsPrefixMap.entrySet().iterator(); iter.hasNext();) {
			Object entry = iter.next();
			
			if (((Map.Entry) entry).getValue().toString().equals(namespaceName)) {
				return ((Map.Entry) entry).getKey().toString();
			}
		}
		
		String prefix = null;
		
		// A null desired prefix, or one already bound to another namespace, leads to ns0, ns1 and
		// so on, skipping names already taken.
		if (desiredPrefix != null && !xmlnsPrefixMap.keySet().contains(desiredPrefix)) {
			prefix = desiredPrefix;
		} else {
			do {
				prefix = getNewNamespacePrefix();
			} while (xmlnsPrefixMap.keySet().contains(prefix));
		}
		
		xmlnsPrefixMap.put(prefix, namespaceName);
		
		return prefix;
	}
	
	/**
	 * Gets the namespace URI registered for the given prefix.
	 * 
	 * @param prefix  the prefix to look up
	 * 
	 * @return  the namespace URI or null if the prefix has not been declared
	 */
	private URI getNamespaceURIforPrefix(String prefix) throws MmToIceCompilerException {
		// Linear search of the same xmlns map; returns null when the prefix is not declared.
		EMap<String, String> xmlnsPrefixMap = (( com.ibm.wbimonitor.xml.ice.DocumentRoot) ice.eContainer()).getXMLNSPrefixMap();
		
		for (Iterator iter = xmlnsPrefixMap.entrySet().iterator(); iter.hasNext();) {
			Object entry = iter.next();
			
			if (((Map.Entry) entry).getKey().equals(prefix)) {
				try {
					return new URI(((Map.Entry) entry).getValue().toString());
				} catch (URISyntaxException e) {
					throw new MmToIceCompilerException("String " +
						((Map.Entry) entry).getValue().toString() + " is an invalid URI", e);
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Gets a new namespace prefix for creating an ice document.
	 * 
	 * @return  the new namespace prefix
	 */
	private String getNewNamespacePrefix() {
		// prefixNumber is shared across the whole compilation, so numbers are never reused, even
		// when a generated name turned out to be taken.
		return "ns" + String.valueOf(prefixNumber++);
	}
	
	/**
	 * Gets the namespace declarations including the default namespace and the
	 * XML Schema namespace for the given ns context.  Namespace prefixes for the
	 * result map are the namespace prefixes defined in the nsContext or they are
	 * "ns0", "ns1", etc.
	 * 
	 * @param nsContext  the ns context for which declarations are to be returned.
	 * 
	 * @return  the namespace declarations as a map of namespace prefix to namespace URI.
	 */
	private Map<String, URI> getCompletedNamespaceDeclarations(EObject nsContext) {
		// Starts from the model's declarations for the element and adds, when missing, the empty
		// prefix for the empty namespace and the xs and fn namespaces under their chosen prefixes.
		// Returns a new map, so callers may change it.
		Map<String, URI> retVal = new HashMap<String, URI>();
		retVal.putAll(mmPrecompiler.getNamespaceDeclarations(nsContext));
		
		if (!retVal.containsKey("")) {
			retVal.put("", Constants.getEmptyNamespaceURI());
		}
		
		// Checked by namespace value, not by prefix, so a model that already declares the XML
		// Schema namespace under another prefix keeps that prefix.
		if (!retVal.containsValue(Constants.getXmlSchemaNamespaceURI())) {
			addNamespaceDeclaration(retVal, xsPrefix, Constants.getXmlSchemaNamespaceURI());
		}
		
		if (!retVal.containsValue(Constants.getXPathFunctionsNamespaceURI())) {
			addNamespaceDeclaration(retVal, fnPrefix, Constants.getXPathFunctionsNamespaceURI());
		}
		
		return retVal;
	}
	
	/**
	 * Adds the given namespace declaration to the map.  Enforces that
	 * the map maps each prefix to only one namespace URI.
	 * 
	 * @param namespaceDeclarations  the map to which to add the declaration
	 * @param prefix  the prefix
	 * @param namespaceURI  the namespace URI
	 */
	private void addNamespaceDeclaration(Map<String, URI> namespaceDeclarations, String prefix, URI namespaceURI) {
		// If the prefix is taken by another namespace, the first free name among ns0, ns1 and so
		// on is used. This counter is local and separate from prefixNumber.
		if (namespaceDeclarations.containsKey(prefix)) {
			int i = 0;
			String newPrefix = "ns0";
			
			while (namespaceDeclarations.containsKey(newPrefix)) {
				newPrefix = "ns" + (++i);
			}
			
			namespaceDeclarations.put(newPrefix, namespaceURI);
		} else {
			namespaceDeclarations.put(prefix, namespaceURI);
		}
	}
	
	/**
	 * Turns each collected wbm:serialize() component array into two assignments: the result
	 * variable gets element 2, and the delimiter variable named by element 0 gets element 1.
	 */
	private List<Assign> assignmentsForWbmSerialize(List<String[]> newVerSerOldVerSerDelim) {
		List<Assign> assignments = new ArrayList<Assign>();
		
		for (String[] s : newVerSerOldVerSerDelim) {
			String delimiterStringVariableName = s[0];
			String oldVersionString = s[1];
			String newVersionString = s[2];
			
			// The result variable's name is derived from the delimiter variable's name using
			// Utils.replaceLastOccurrenceOf and the two variable names from Constants.
			String resultVariableName = Utils.replaceLastOccurrenceOf(delimiterStringVariableName,
				com.ibm.wbimonitor.ice.Constants.getWbmSerializeInvocationResultVariableName(),
				com.ibm.wbimonitor.ice.Constants.getWbmSerializeDelimiterStringVariableName());
			
			Assign assgn = IceFactory.eINSTANCE.createAssign();
			assgn.setTarget(resultVariableName);
			assgn.setValue(newVersionString);
			assignments.add(assgn);
			
			// Each pair is emitted result first, then delimiter.
			assgn = IceFactory.eINSTANCE.createAssign();
			assgn.setTarget(delimiterStringVariableName);
			assgn.setValue(oldVersionString);
			assignments.add(assgn);
		}
		
		return assignments;
	}
	
	///////////////////////////////////////////////////////////
	// Compilation methods
	
	/**
	 * Generates KPI update logic for the given KPI context in a new step.
	 * 
	 * @param kpiContext  the kpi context
	 * 
	 * @throws MmToIceCompilerException  if there is an error generating the KPI update logic
	 */
	private void generateKpiUpdateLogic(KPIContextType kpiContext) throws MmToIceCompilerException {
		// Generates one handler that recomputes all KPIs of a KPI context. It has an empty root
		// element and an empty filter, and fans out to the KPI context instance, creating it when
		// none exists; several instances are treated as an error.
		MmStep step = M2iFactory.eINSTANCE.createMmStep();
		m2i.getMmStep().add(step);
		step.setMmRef(kpiContext);
		
		OnEvent onEvent = IceFactory.eINSTANCE.createOnEvent();
		onEvent.setRootElement(new javax.xml.namespace.QName(""));
		onEvent.setFilter("");
		ice.getOnEvent().add(onEvent);
		step.getIceRefs().add(onEvent);
		
		// Time arithmetic in the KPI filters below reads the current time assigned here.
		generateCurrentDateTimeAssignment(null, step, onEvent);
		
		FanOut fanOut = IceFactory.eINSTANCE.createFanOut();
		addStatement(fanOut,step);
		addStatement(fanOut,onEvent);
		javax.xml.namespace.QName targetElementName = new javax.xml.namespace.QName(mmTargetNamespaceName,
			MmPrecompiler.getFullPathForModelElement(kpiContext, '.'), mmTargetNamespacePrefix);
		fanOut.setTargetRootElement(targetElementName);
		fanOut.setNoMatches(EventDeliveryOptionNoMatches.CREATENEWTARGET_LITERAL);
		fanOut.setOneMatch(EventDeliveryOptionOneMatch.DELIVERTOTARGET_LITERAL);
		fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.TREATASERROR_LITERAL);
		
		// Initialization is guarded by the isInitialized flag, so it runs only when the instance
		// is new.
		generateContextInitializationLogic(kpiContext, step, fanOut);
		
		List<KPIType> topLevelKpis = new ArrayList<KPIType>();
		
		for (Iterator iter = kpiContext.getKpi().iterator(); iter.hasNext();) {
			KPIType kpiType = (KPIType) iter.next();
			topLevelKpis.add(kpiType);
		}
		
		try {
			// KPIs are generated in the order returned by getInExecutionOrderKC, not in definition
			// order.
			for (Iterator iter = mmPrecompiler.getInExecutionOrderKC(topLevelKpis).iterator(); iter.hasNext();) {
				KPIType kpiType = (KPIType) iter.next();
				generateKpiUpdateLogic(kpiType, step, fanOut);
			}
		} catch (MmPrecompilerException e) {
			throw new MmToIceCompilerException("Error generating KPI update logic: " + e.getLocalizedMessage(), e);
		}
		
		// Optionally add a dummy step holding a branch of distance 1 into the fan-out
		if (options.generateDummyStep()) {
			// A branch of distance 1 in its own step, added after all KPI updates.
			Branch dummyBranch = IceFactory.eINSTANCE.createBranch();
			dummyBranch.setDistance(new BigInteger("1"));
			MmStep dummyStep = M2iFactory.eINSTANCE.createMmStep();
			step.getMmStep().add(dummyStep);
			addStatement(dummyBranch, dummyStep);
			addStatement(dummyBranch, fanOut);
		}
	}
	
	/**
	 * Generates the assignment that updates the given KPI, for aggregated as well as calculated
	 * KPI definitions, and adds it to the given activation and to a new MM step below the given step.
	 */
	private void generateKpiUpdateLogic(KPIType kpi, MmStep rootStep, FanOut currentActivation) throws MmToIceCompilerException {
		
		// Generates the assignment of one KPI value in its KPI context instance at target depth 1.
		// Aggregated KPIs aggregate over the bucket of a monitoring context with optional filters;
		// calculated KPIs translate their own expression.
		MmStep kpiUpdateStep = M2iFactory.eINSTANCE.createMmStep();
		rootStep.getMmStep().add(kpiUpdateStep);
		kpiUpdateStep.setMmRef(kpi);
		
		Assign updateKpi = IceFactory.eINSTANCE.createAssign();
		
		StringBuilder updateKpiTarget = new StringBuilder();
		updateKpiTarget.append('$')
			.append(icePrefixWithColon)
			.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(Integer.valueOf(1)).getLocalPart())
			.append('/')
			.append(mmTargetNamespacePrefixWithColon)
			.append(MmPrecompiler.getFullPathForModelElement(((KPIContextType) kpi.eContainer()), '.'))
			.append('/')
			.append(mmTargetNamespacePrefixWithColon)
			.append(kpi.getId());
		updateKpi.setTarget(updateKpiTarget.toString());
		
		// filterBuffer collects one [predicate] per filter. Consecutive predicates on the same
		// step must all hold, so filters combine with 'and'.
		if (kpi.getAggregatedDefinition() != null) {
			KPIAggregatedDefinitionType kpiSpec = kpi.getAggregatedDefinition();
			
			// collects the predicates of the metric filters and of the optional date-time metric filter
			StringBuilder filterBuffer = new StringBuilder();
			if (kpiSpec.getMetricFilter() != null) {
				for (Iterator<KPIMetricFilterRefType> i = kpiSpec.getMetricFilter().iterator(); i.hasNext(); ) {
					KPIMetricFilterRefType metricFilterSpec = i.next();
					BaseMetricType filterMetric = (BaseMetricType) metricFilterSpec.getRefObject();
					
					// Filter metrics must have an XML Schema type, and its local part names the
					// cast.
					org.eclipse.emf.ecore.xml.type.internal.QName filterMetricXsTypeQName = (org.eclipse.emf.ecore.xml.type.internal.QName) filterMetric.getType();
					if (!Constants.getXmlSchemaNamespaceURI().toString().equals(filterMetricXsTypeQName.getNamespaceURI())
							&& !Constants.getXmlSchemaDatatypesNamespaceURI().toString().equals(filterMetricXsTypeQName.getNamespaceURI())) {
						throw new MmToIceCompilerException("Unexpected namespace '" + filterMetricXsTypeQName.getNamespaceURI()
								+ "' for type of filter metric " + MmPrecompiler.printModelElement(filterMetric));
					}
					
					// Only xs:string filter metrics honour case insensitivity.
					boolean isXsStringTypeFilterMetric = ("string".equals(filterMetricXsTypeQName.getLocalPart()));
					
					String filterMetricWithPrefix = mmTargetNamespacePrefixWithColon + filterMetric.getId();
					// Example: an xs:int metric m gives xs:int(<ns>m); a duration metric gives
					// xs:dayTimeDuration(<ns>m).
					String castOfFilterMetric = new StringBuilder(String.valueOf(xsPrefixWithColon))
						.append("duration".equals(filterMetricXsTypeQName.getLocalPart()) ? "dayTimeDuration"
								: filterMetricXsTypeQName.getLocalPart())
						.append('(')
						.append(filterMetricWithPrefix)
						.append(')')
						.toString();
					String upCaseCastOfFilterMetric = isXsStringTypeFilterMetric ? new StringBuilder(String.valueOf(fnPrefixWithColon))
							.append("upper-case")
							.append('(')
							.append(castOfFilterMetric)
							.append(')')
							.toString() : castOfFilterMetric;
					
					// Case sensitivity defaults to true when the attribute is not set.
					boolean isFilterMetricCaseSensitive = metricFilterSpec.isSetIsCaseSensitive() ? metricFilterSpec.isIsCaseSensitive() : true;
					// Case-insensitive string filters compare upper-cased values on both sides.
					String filterMetricToCompare = (!isXsStringTypeFilterMetric || isFilterMetricCaseSensitive) ? castOfFilterMetric : upCaseCastOfFilterMetric;
					
					List<String[]> serializeInvocationResults = new ArrayList<String[]>();
					List<String> filterValues = new ArrayList<String>();
					// Null values, and values whose analysis is null, are skipped, so they do not
					// count towards the single-value checks below.
					for (Object v : metricFilterSpec.getValue()) {
						if (v == null) {
							continue;
						}
						
						ExpressionSpecificationType valueSpec = (ExpressionSpecificationType) v;
						String specValue;
						try {
							MmPrecompiler.Expression specExp = mmPrecompiler.getAnalyzedExpression(valueSpec, null);
							if (specExp == null) {
								continue;
							}
							// Filter values are translated without event or target variables and
							// without a field-name generator.
							specValue = specExp.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
								null,
								null,
								getCompletedNamespaceDeclarations(valueSpec),
								null,
								currentDateTimeVariable,
								null,
								null,
								null,
								true,
								functionNameSubstitutions,
								wbmSerializeInvocationResultVariable,
								serializeInvocationResults
								);
						}
						catch (MmPrecompilerException e) {
							throw new MmToIceCompilerException("Caught exception while analyzing expression " + valueSpec.getExpression()
									+ " which defines the right hand side of a data filter for KPI " + MmPrecompiler.printModelElement(kpi), e);
						}
						
						// The list accumulates over all values of this filter. Any wbm:serialize()
						// use stops compilation, since a predicate cannot carry the helper
						// assignments.
						if (!serializeInvocationResults.isEmpty()) {
							throw new MmToIceCompilerException("Unsupported use of wbm:serialize( ... ) function in "
									+ valueSpec.getExpression() + " which defines the right hand side of a data filter for KPI "
									+ MmPrecompiler.printModelElement(kpi));
						}
						
						filterValues.add(isXsStringTypeFilterMetric && !isFilterMetricCaseSensitive 
							? new StringBuilder(String.valueOf(fnPrefixWithColon))
							.append("upper-case")
							.append('(')
							.append(specValue)
							.append(')')
							.toString() : specValue);
					}
					
					boolean filterValuesIsSingular = (filterValues.size() == 1);
					
					KPIMetricFilterOperatorType operator = metricFilterSpec.getOperator();
					// Comparison operators come from operatorMap. Other operators give null and
					// are handled by the branches below.
					String compOp = operatorMap.get(operator.getLiteral());
					
					boolean isIsNotLikeOperator = KPIMetricFilterOperatorType.IS_NOT_LIKE_LITERAL.equals(operator);
					
					if (compOp != null) {
						if (!filterValuesIsSingular) {
							throw new MmToIceCompilerException("Right hand side of metric filter for KPI "
									+ MmPrecompiler.getFullPathForModelElement(kpi, '.')
									+ ", based on filter metric "
									+ MmPrecompiler.getFullPathForModelElement(filterMetric, '.')
									+ ", and using the operator '"
									+ operator.getLiteral()
									+ "', does not consist of a single value.");
						}
						
						// Example: greaterThan with value 5 on an xs:int metric m gives
						// [xs:int(<ns>m) > 5].
						filterBuffer
							.append('[')
							.append(filterMetricToCompare)
							.append(' ')
							.append(compOp)
							.append(' ')
							.append(filterValues.get(0))
							.append(']');
					}
					else if (KPIMetricFilterOperatorType.IN_LITERAL.equals(operator)) {
						// Example: in with 'A' and 'B' gives [m = 'A' or m = 'B']. An empty list
						// gives [fn:false()], so nothing matches.
						if (!filterValues.isEmpty()) {
							filterBuffer.append('[');
							for (int j = 0; j < filterValues.size(); ++j) {
								if (j > 0) {
									filterBuffer.append(" or ");
								}
								filterBuffer
									.append(filterMetricToCompare)
									.append(" = ")
									.append(filterValues.get(j));
							}
							filterBuffer.append(']');
						}
						else {
							filterBuffer
								.append('[')
								.append(fnPrefixWithColon)
								.append("false()")
								.append(']');
						}
					}
					else if (KPIMetricFilterOperatorType.NOT_IN_LITERAL.equals(operator)) {
						// An empty not-in list gives [fn:true()], so every instance matches.
						if (!filterValues.isEmpty()) {
							filterBuffer
								.append('[')
								.append(fnPrefixWithColon)
								.append("not")
								.append('(');
							for (int j = 0; j < filterValues.size(); ++j) {
								if (j > 0) {
									filterBuffer.append(" or ");
								}
								filterBuffer
									.append(filterMetricToCompare)
									.append(" = ")
									.append(filterValues.get(j));
							}
							filterBuffer.append(')')
								.append(']');
						}
						else {
							filterBuffer
								.append('[')
								.append(fnPrefixWithColon)
								.append("true()")
								.append(']');
						}
					}
					else if (KPIMetricFilterOperatorType.IS_NULL_LITERAL.equals(operator)) {
						// The null tests apply fn:empty or fn:exists to the uncast metric path.
						filterBuffer
							.append('[')
							.append(fnPrefixWithColon)
							.append("empty")
							.append('(')
							.append(filterMetricWithPrefix)
							.append(')')
							.append(']');
					}
					else if (KPIMetricFilterOperatorType.IS_NOT_NULL_LITERAL.equals(operator)) {
						filterBuffer
							.append('[')
							.append(fnPrefixWithColon)
							.append("exists")
							.append('(')
							.append(filterMetricWithPrefix)
							.append(')')
							.append(']');
					}
					else if (KPIMetricFilterOperatorType.LIKE_LITERAL.equals(operator) || (isIsNotLikeOperator)) {
						if (!filterValuesIsSingular) {
							throw new MmToIceCompilerException("Right hand side of metric filter for KPI "
									+ MmPrecompiler.getFullPathForModelElement(kpi, '.')
									+ ", based on metric "
									+ MmPrecompiler.getFullPathForModelElement(filterMetric, '.')
									+ ", and using the operator '"
									+ operator.getLiteral()
									+ "', does not consist of a single value.");
						}
						
						// turns the SQL-like pattern into a regular expression anchored after the opening quote
						String likePattern = filterValues.get(0);
						// Turns the quoted like pattern into a regular expression: the first
						// character (the opening quote) is kept, '^' anchors the start, '_'
						// becomes '.' and '%' becomes '.*'. Example: 'AB%' becomes '^AB.*'.
						likePattern = new StringBuilder(likePattern.substring(0, 1))
							.append('^')
							.append(likePattern.substring(1)
								.replaceAll("\\_", ".")
								.replaceAll("\\%", ".*"))
							.toString();
						
						// Uses fn:matches with flag s, plus i for case-insensitive string metrics.
						// isNotLike wraps the call in fn:not.
						filterBuffer
							.append('[')
							.append((isIsNotLikeOperator) ? new StringBuilder(String.valueOf(fnPrefixWithColon)).append("not").append('(').toString() : "")
							.append(fnPrefixWithColon)
							.append("matches")
							.append('(')
							.append(xsPrefixWithColon)
							.append("string")
							.append('(')
							.append(filterMetricWithPrefix)
							.append(')')
							.append(", ")
							.append(likePattern)
							.append(", ")
							.append('\'')
							.append('s')
							.append((isXsStringTypeFilterMetric && !isFilterMetricCaseSensitive) ? "i" : "")
							.append('\'')
							.append(')')
							.append((isIsNotLikeOperator) ? ")" : "")
							.append(']');
					}
					else {
						throw new MmToIceCompilerException("Invalid operator literal '"
								+ operator.getLiteral()
								+ "' found in metric filter for KPI "
								+ MmPrecompiler.getFullPathForModelElement(kpi, '.')
								+ ", based on filter metric "
								+ MmPrecompiler.getFullPathForModelElement(filterMetric, '.')
								+ '.');
					}
				}
			}
			
			if (kpiSpec.getDateTimeMetricFilter() != null) {
				KPIDateTimeMetricFilterRefType metricFilterSpec = kpiSpec.getDateTimeMetricFilter();
				BaseMetricType filterMetric = (BaseMetricType) metricFilterSpec.getRefObject();
				
				org.eclipse.emf.ecore.xml.type.internal.QName filterMetricXsTypeQName = (org.eclipse.emf.ecore.xml.type.internal.QName) filterMetric.getType();
				String namespaceURI = filterMetricXsTypeQName.getNamespaceURI();
				String timeType = filterMetricXsTypeQName.getLocalPart();
				// Date-time filters accept only the dateTime and date types of the XML Schema
				// namespaces.
				if (!((Constants.getXmlSchemaNamespaceURI().toString().equals(namespaceURI)
						|| Constants.getXmlSchemaDatatypesNamespaceURI().toString().equals(namespaceURI))
						&& ("dateTime".equals(timeType) || "date".equals(timeType)))) {
					throw new MmToIceCompilerException("Unexpected type '"
							+ filterMetricXsTypeQName
							+ "' for date-time filter metric " + MmPrecompiler.printModelElement(filterMetric));
				}
				
				boolean isDateType = "date".equals(timeType);
				
				// A date metric is cast to xs:date and then to xs:dateTime, so both types compare
				// against dateTime bounds.
				String metricWithPrefix = new StringBuilder(String.valueOf(xsPrefixWithColon))
					.append("dateTime")
					.append('(')
					.append(isDateType ? new StringBuilder(String.valueOf(xsPrefixWithColon)).append("date").append('(').toString() : "")
					.append(mmTargetNamespacePrefixWithColon)
					.append(filterMetric.getId())
					.append(isDateType ? ")" : "")
					.append(')')
					.toString();
				
				if (metricFilterSpec.getRepeatingPeriod() != null) {
					DateTimeDimensionRepeatingPeriodType repeatingPeriodSpec = metricFilterSpec.getRepeatingPeriod();
					
					String displayAllInTimeZone = repeatingPeriodSpec.getTimezone();
					RepeatingPeriodTypeType timeInterval = repeatingPeriodSpec.getPeriodType();
					// A period in progress runs from the start of the current period up to now.
					// Otherwise the filter covers the whole previous period, start inclusive and
					// end exclusive.
					boolean isInProgressPeriod = PeriodBasisType.PERIOD_IN_PROGRESS_LITERAL.equals(repeatingPeriodSpec.getPeriodBasis());
					
					String currentTimeIntervalPeriodFunction;
					String previousTimeIntervalPeriodFunction;
					// Each repeating period maps to a pair of ICE functions that give the start of
					// the current and of the previous period in the given time zone.
					if (RepeatingPeriodTypeType.DAILY_LITERAL.equals(timeInterval)) {
						currentTimeIntervalPeriodFunction = "start-of-today-in-timezone";
						previousTimeIntervalPeriodFunction = "start-of-yesterday-in-timezone";
					}
					else if (RepeatingPeriodTypeType.MONTHLY_LITERAL.equals(timeInterval)) {
						currentTimeIntervalPeriodFunction = "start-of-this-month-in-timezone";
						previousTimeIntervalPeriodFunction = "start-of-last-month-in-timezone";
					}
					else if (RepeatingPeriodTypeType.QUARTERLY_LITERAL.equals(timeInterval)) {
						currentTimeIntervalPeriodFunction = "start-of-this-quarter-in-timezone";
						previousTimeIntervalPeriodFunction = "start-of-last-quarter-in-timezone";
					}
					else if (RepeatingPeriodTypeType.YEARLY_LITERAL.equals(timeInterval)) {
						currentTimeIntervalPeriodFunction = "start-of-this-year-in-timezone";
						previousTimeIntervalPeriodFunction = "start-of-last-year-in-timezone";
					}
					else {
						throw new MmToIceCompilerException("Invalid repeating time interval '"
								+ timeInterval.getLiteral()
								+ "' detected in KPI definition "
								+ MmPrecompiler.getFullPathForModelElement(kpi, '.'));
					}
					
					String currentTimeIntervalStart = new StringBuilder(String.valueOf(icePrefixWithColon))
						.append(currentTimeIntervalPeriodFunction)
						.append('(')
						.append(currentDateTimeExpression)
						.append(", ")
						.append('\'')
						.append(displayAllInTimeZone)
						.append('\'')
						.append(')')
						.toString();
					
					// Example, daily period in progress: [start-of-today <= m and m <= now].
					if (isInProgressPeriod) {
						filterBuffer
							.append('[')
							.append(currentTimeIntervalStart)
							.append(" <= ")
							.append(metricWithPrefix)
							.append(" and ")
							.append(metricWithPrefix)
							.append(" <= ")
							.append(currentDateTimeExpression)
							.append(']');
					}
					else {
						String previousTimeIntervalStart = new StringBuilder(String.valueOf(icePrefixWithColon))
							.append(previousTimeIntervalPeriodFunction)
							.append('(')
							.append(currentDateTimeExpression)
							.append(", ")
							.append('\'')
							.append(displayAllInTimeZone)
							.append('\'')
							.append(')')
							.toString();
						
						// Example, previous daily period: [start-of-yesterday <= m and m <
						// start-of-today].
						filterBuffer
							.append('[')
							.append(previousTimeIntervalStart)
							.append(" <= ")
							.append(metricWithPrefix)
							.append(" and ")
							.append(metricWithPrefix)
							.append(" < ")
							.append(currentTimeIntervalStart)
							.append(']');
					}
				}
				else if (metricFilterSpec.getRollingPeriod() != null) {
					DateTimeDimensionRollingPeriodType rollingPeriodSpec = metricFilterSpec.getRollingPeriod();
					
					// Example: 3 HOURS gives xs:dayTimeDuration('PT3H'). Months and years use
					// yearMonthDuration, so 2 MONTHS gives xs:yearMonthDuration('P2M').
					long nbUnits = rollingPeriodSpec.getNumPeriods().longValue();
					RollingPeriodTypeType timeUnit = rollingPeriodSpec.getPeriodType();
					
					String duration;
					if (RollingPeriodTypeType.MINUTES_LITERAL.equals(timeUnit)) {
						duration = new StringBuilder(String.valueOf(xsPrefixWithColon))
							.append("dayTimeDuration")
							.append("('PT")
							.append(nbUnits)
							.append("M')")
							.toString();
					}
					else if (RollingPeriodTypeType.HOURS_LITERAL.equals(timeUnit)) {
						duration = new StringBuilder(String.valueOf(xsPrefixWithColon))
						.append("dayTimeDuration")
						.append("('PT")
						.append(nbUnits)
						.append("H')")
						.toString();
					}
					else if (RollingPeriodTypeType.DAYS_LITERAL.equals(timeUnit)) {
						duration = new StringBuilder(String.valueOf(xsPrefixWithColon))
						.append("dayTimeDuration")
						.append("('P")
						.append(nbUnits)
						.append("D')")
						.toString();
					}
					else if (RollingPeriodTypeType.MONTHS_LITERAL.equals(timeUnit)) {
						duration = new StringBuilder(String.valueOf(xsPrefixWithColon))
						.append("yearMonthDuration")
						.append("('P")
						.append(nbUnits)
						.append("M')")
						.toString();
					}
					else if (RollingPeriodTypeType.YEARS_LITERAL.equals(timeUnit)) {
						duration = new StringBuilder(String.valueOf(xsPrefixWithColon))
						.append("yearMonthDuration")
						.append("('P")
						.append(nbUnits)
						.append("Y')")
						.toString();
					}
					else {
						throw new MmToIceCompilerException("Invalid rolling time period '"
								+ timeUnit.getLiteral()
								+ "' detected in KPI definition "
								+ MmPrecompiler.getFullPathForModelElement(kpi, '.'));
					}
					
					String timeIntervalStart = new StringBuilder()
						.append('(')
						.append(currentDateTimeExpression)
						.append(" - ")
						.append(duration)
						.append(')')
						.toString();
					
					// The rolling window runs from now minus the duration up to now, both ends
					// inclusive.
					filterBuffer
						.append('[')
						.append(timeIntervalStart)
						.append(" <= ")
						.append(metricWithPrefix)
						.append(" and ")
						.append(metricWithPrefix)
						.append(" <= ")
						.append(currentDateTimeExpression)
						.append(']');
				}
				else if (metricFilterSpec.getFixedPeriod() != null) {
					DateTimeDimensionFixedPeriodType fixedPeriodSpec = metricFilterSpec.getFixedPeriod();
					
					// Fixed bounds are transposed into the given time zone with the ICE
					// get-in-timezone function; either bound may be missing.
					String startTimeTransposedToDisplayAllIn = fixedPeriodSpec.getStartDate() != null
						? new StringBuilder(String.valueOf(icePrefixWithColon))
							.append("get-in-timezone")
							.append('(')
							.append('\'')
							.append(fixedPeriodSpec.getStartDate().toString())
							.append('\'')
							.append(", ")
							.append('\'')
							.append(fixedPeriodSpec.getTimezone())
							.append('\'')
							.append(')')
							.toString()
						: null;
					String endTimeTransposedToDisplayAllIn = fixedPeriodSpec.getEndDate() != null
						? new StringBuilder(String.valueOf(icePrefixWithColon))
							.append("get-in-timezone")
							.append('(')
							.append('\'')
							.append(fixedPeriodSpec.getEndDate().toString())
							.append('\'')
							.append(", ")
							.append('\'')
							.append(fixedPeriodSpec.getTimezone())
							.append('\'')
							.append(')')
							.toString()
						: null;
					
					// Both bounds are inclusive. With only one bound the range is open on the
					// other side, and with no bound no predicate is added.
					if ((startTimeTransposedToDisplayAllIn != null) && (endTimeTransposedToDisplayAllIn != null)) {
						filterBuffer
							.append('[')
							.append(startTimeTransposedToDisplayAllIn)
							.append(" <= ")
							.append(metricWithPrefix)
							.append(" and ")
							.append(metricWithPrefix)
							.append(" <= ")
							.append(endTimeTransposedToDisplayAllIn)
							.append(']');
					}
					else if (startTimeTransposedToDisplayAllIn != null) {
						filterBuffer
							.append('[')
							.append(startTimeTransposedToDisplayAllIn)
							.append(" <= ")
							.append(metricWithPrefix)
							.append(']');
					}
					else if (endTimeTransposedToDisplayAllIn != null) {
						filterBuffer
							.append('[')
							.append(metricWithPrefix)
							.append(" <= ")
							.append(endTimeTransposedToDisplayAllIn)
							.append(']');
					}
				}
				else {
					throw new MmToIceCompilerException("No repeating, rolling, or fixed period detected in KPI definition "
							+ MmPrecompiler.getFullPathForModelElement(kpi, '.'));
				}
			}
			
			org.eclipse.emf.ecore.xml.type.internal.QName kpiXsTypeQName = (org.eclipse.emf.ecore.xml.type.internal.QName) kpi.getType();
			
			// The aggregation runs over the monitoring context the KPI names. A stopwatch base
			// metric is read through getLocalStopwatchRef, because its value is computed from
			// several fields.
			MonitoringContextType monitoringContextType = (MonitoringContextType) kpiSpec.getMonitoringContext().getRefObject();
			BaseMetricType baseMetricType = (BaseMetricType) kpiSpec.getMetric().getRefObject();
			String baseMetric = baseMetricType instanceof StopwatchType
				? getLocalStopwatchRef((StopwatchType) baseMetricType)
				: mmTargetNamespacePrefixWithColon + baseMetricType.getId();
			
			org.eclipse.emf.ecore.xml.type.internal.QName baseMetricXsTypeQName = (org.eclipse.emf.ecore.xml.type.internal.QName) baseMetricType.getType();
			
			if (!(Constants.getXmlSchemaNamespaceURI().toString().equals(kpiXsTypeQName.getNamespaceURI())
					|| Constants.getXmlSchemaDatatypesNamespaceURI().toString().equals(kpiXsTypeQName.getNamespaceURI()))) {
				throw new MmToIceCompilerException("Unexpected type namespace '"
						+ kpiXsTypeQName.getNamespaceURI()
						+ "' for KPI " 
						+ MmPrecompiler.getFullPathForModelElement(kpi, '.'));
			}
			
			// Duration base metrics are handled as dayTimeDuration, both for the cast and for the
			// standard deviation in seconds.
			boolean deliveryTimeIsDuration = ("http://www.w3.org/2001/XMLSchema".equals(baseMetricXsTypeQName.getNamespaceURI())
					|| "http://www.w3.org/2001/XMLSchema-datatypes".equals(baseMetricXsTypeQName.getNamespaceURI()))
				&& "duration".equals(baseMetricXsTypeQName.getLocalPart());
			
			String simpleTypeXs = deliveryTimeIsDuration ? "dayTimeDuration" : baseMetricXsTypeQName.getLocalPart();
			
			String result;
			
			AggregationType aggregationType = kpiSpec.getAggregationType();
			if (aggregationType != AggregationType.STDDEV_LITERAL) {
				String functionName = aggregationLiteralToFunctionName.get(aggregationType);
				if (functionName == null) {
					throw new MmToIceCompilerException("Unexpected aggregation type '"
							+ aggregationType.getLiteral()
							+ "' for KPI "
							+ MmPrecompiler.getFullPathForModelElement(kpi, '.'));
				}

				// Builds fn:<function>(<ice>bucket/<ns>context[filters]/xs:<type>(metric)). Count
				// and stopwatch values are not wrapped in a cast.
				StringBuilder calculation = new StringBuilder();
				calculation.append(fnPrefixWithColon)
					.append(functionName)
					.append('(');
				
				calculation.append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContextType, '.'));
				
				calculation.append(filterBuffer.toString())
					.append('/');
				
				if (!"count".equals(functionName) && !(baseMetricType instanceof StopwatchType)) {
					calculation.append(xsPrefixWithColon)
						.append(simpleTypeXs)
						.append('(');
				}
				
				calculation.append(baseMetric);
				
				if (!"count".equals(functionName) && !(baseMetricType instanceof StopwatchType)) {
					calculation.append(')');
				}
					
				// fn:sum gets () as its second argument, so an empty selection sums to the empty
				// sequence instead of 0.
				if ("sum".equals(functionName)) {
					calculation.append(",()");
				}
				
				calculation.append(')');
				
				result = calculation.toString();
			}
			else {
				// the standard deviation is derived from the count, the sum and the sum of squares kept in variables
				String varNamePrefix = new StringBuilder("$")
					.append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart())
					.append('/')
					.append(varsPrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart())
					.append('/')
					.append(varsPrefixWithColon)
					.append(MmPrecompiler.getPathForModelElement(kpi, '.'))
					.append('/')
					.toString();
				// Standard deviation uses three variables under the KPI's path: count, sum and sum
				// of squares. They are assigned before the KPI itself.
				String count = new StringBuilder(varNamePrefix)
					.append(varsPrefixWithColon)
					.append("count")
					.toString();
				String sum = new StringBuilder(varNamePrefix)
					.append(varsPrefixWithColon)
					.append("sum")
					.toString();
				String sumSq = new StringBuilder(varNamePrefix)
					.append(varsPrefixWithColon)
					.append("sumSquares")
					.toString();
				
				String castBaseMetric = new StringBuilder()
					.append(baseMetricType instanceof StopwatchType
							? ""
							: new StringBuilder(String.valueOf(xsPrefixWithColon))
								.append(simpleTypeXs)
								.append('(')
								.toString())
					.append(baseMetric)
					.append(baseMetricType instanceof StopwatchType ? "" : ")")
					.toString();
				
				// Durations are converted to seconds by dividing by PT1S, so the sums are numbers;
				// the result is multiplied back by PT1S.
				String numberCalculation = deliveryTimeIsDuration
					? new StringBuilder()
						.append('(')
						.append(castBaseMetric)
						.append(" div ")
						.append(xsPrefixWithColon)
						.append("dayTimeDuration('PT1S'))")
						.toString()
					: castBaseMetric;
				
				StringBuilder countCalculation = new StringBuilder();
				countCalculation.append(fnPrefixWithColon)
					.append("count")
					.append('(');
				
				countCalculation.append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContextType, '.'));
				
				// The count uses the uncast metric path, so it counts the instances that have the
				// metric.
				countCalculation.append(filterBuffer.toString())
					.append('/')
					.append(baseMetric);
				
				countCalculation.append(')');
				
				StringBuilder sumCalculation = new StringBuilder();
				sumCalculation.append(fnPrefixWithColon)
					.append("sum")
					.append('(');
				
				sumCalculation.append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContextType, '.'));
				
				sumCalculation.append(filterBuffer.toString())
					.append('/')
					.append(numberCalculation);
				
				sumCalculation.append(",())");

				StringBuilder sumSqCalculation = new StringBuilder();
				sumSqCalculation.append(fnPrefixWithColon)
					.append("sum")
					.append('(');
				
				sumSqCalculation.append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContextType, '.'));
				
				sumSqCalculation.append(filterBuffer.toString())
					.append('/')
					.append('(')
					.append(numberCalculation)
					.append(" * ")
					.append(numberCalculation)
					.append(')');
				
				sumSqCalculation.append(",())");
				
				Assign computeCount = IceFactory.eINSTANCE.createAssign();
				Assign computeSum = IceFactory.eINSTANCE.createAssign();
				Assign computeSumSq = IceFactory.eINSTANCE.createAssign();
				
				computeCount.setTarget(count);
				computeCount.setValue(countCalculation.toString());
				addStatement(computeCount, currentActivation);
				addStatement(computeCount, kpiUpdateStep);

				computeSum.setTarget(sum);
				computeSum.setValue(sumCalculation.toString());
				addStatement(computeSum, currentActivation);
				addStatement(computeSum, kpiUpdateStep);

				computeSumSq.setTarget(sumSq);
				computeSumSq.setValue(sumSqCalculation.toString());
				addStatement(computeSumSq, currentActivation);
				addStatement(computeSumSq, kpiUpdateStep);
				
				// The result is sqrt(n × sumSquares − sum × sum) div n when n > 0, otherwise the
				// empty sequence. Example: values 2 and 4 give n = 2, sum = 6, sum of squares =
				// 20, so sqrt(40 − 36) div 2 = 1.
				StringBuilder expanded = new StringBuilder();
				expanded.append("if (")
					.append(xsPrefixWithColon)
					.append("integer(")
					.append(count)
					.append(") > 0) then (")
					.append(icePrefixWithColon)
					.append("sqrt(")
					.append(xsPrefixWithColon)
					.append("integer(")
					.append(count)
					.append(") * ")
					.append(xsPrefixWithColon)
					.append("decimal(")
					.append(sumSq)
					.append(") - ")
					.append(xsPrefixWithColon)
					.append("decimal(")
					.append(sum)
					.append(") * ")
					.append(xsPrefixWithColon)
					.append("decimal(")
					.append(sum)
					.append(")")
					.append(") div ")
					.append(xsPrefixWithColon)
					.append("integer(")
					.append(count)
					.append(")")
					.append(deliveryTimeIsDuration ? (" * " + xsPrefixWithColon + "dayTimeDuration('PT1S')") : "")
					.append(") else ()");
				
				result = expanded.toString();
			}
			
			updateKpi.setValue(result);
		}
		else if (kpi.getCalculatedDefinition() != null) {
			List<String[]> serializeInvocationResults = new ArrayList<String[]>();
			ExpressionSpecificationType valueSpec = kpi.getCalculatedDefinition().getKpiCalculation();
			String kpiCalculationExpression;
			try {
				MmPrecompiler.Expression kpiCalculation = mmPrecompiler.getAnalyzedExpression(valueSpec, null);
				// The bucket root element is passed in the position where other callers pass the
				// target variable.
				kpiCalculationExpression = kpiCalculation != null
					? kpiCalculation.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
						null,
						null,
						getCompletedNamespaceDeclarations(valueSpec),
						options.getMmPersistentFieldNamesGenerator(), 
						currentDateTimeVariable,
						null,
						icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart(),
						null,
						true,
						functionNameSubstitutions,
						wbmSerializeInvocationResultVariable,
						serializeInvocationResults
						)
					: "()";
			}
			catch (MmPrecompilerException e) {
				throw new MmToIceCompilerException("Caught exception while analyzing expression " + valueSpec.getExpression()
						+ " defining the KPI " + MmPrecompiler.printModelElement(kpi), e);
			}
			
			// Same restriction as for filter values: a KPI calculation cannot carry
			// wbm:serialize() helper assignments.
			if (!serializeInvocationResults.isEmpty()) {
				throw new MmToIceCompilerException("Unsupported use of wbm:serialize( ... ) function in "
						+ valueSpec.getExpression() + " which defines the right hand side of a data filter for KPI "
						+ MmPrecompiler.printModelElement(kpi));
			}
			
			updateKpi.setValue(kpiCalculationExpression);
		}
		else {
			throw new MmToIceCompilerException("KPI definition "
					+ MmPrecompiler.getFullPathForModelElement(kpi, '.')
					+ " has neither an aggregated nor a calculated value specification.");
		}
		
		// The KPI assignment follows any count, sum and sum-of-squares assignments added above.
		addStatement(updateKpi, currentActivation);
		addStatement(updateKpi, kpiUpdateStep);
	}
  
  /*
   * Builds the expression yielding the elapsed time of a stopwatch of the current monitoring context.
   */
  private String getLocalStopwatchRef(StopwatchType stopwatch) {
    // Paths here are relative, without a target variable, because both callers append the result
    // after a '/' step in a bucket path.
    MmPersistentFieldNamesGenerator nameGetter = options.getMmPersistentFieldNamesGenerator();
    final String integerFn = xsPrefixWithColon + "integer", dateTimeFn = xsPrefixWithColon + "dateTime", durationFn = xsPrefixWithColon + "dayTimeDuration";
    // Uses the handler's current time variable, cast to dateTime.
    final String currentTimeStampRef = dateTimeFn + '(' + currentDateTimeVariable + ')';
    // Non-accumulated: accumulated + (now − last started) while running, otherwise just the
    // accumulated value. The stopped timestamp from Constants marks a stopwatch that is not
    // running.
    if (!stopwatch.isIsAccumulated()) {
      // elapsed = accumulated + (now - last started), unless the stopwatch is stopped.
      String lastStartedRef = mmTargetNamespacePrefixWithColon + nameGetter.getStopwatchTimeLastStartedFieldName(stopwatch.getId()),
      accumulatedRef        = mmTargetNamespacePrefixWithColon + nameGetter.getStopwatchTimeAccumulatedFieldName(stopwatch.getId());
      return new StringBuilder().append('(')
                                .append("if (").append(dateTimeFn).append('(').append(lastStartedRef).append(')').append(" ne ").append(dateTimeFn).append("('").append(Constants.getTimestampIndicatingStoppedStopwatch()).append("')")
                                   .append(") then ").append(durationFn).append('(').append(accumulatedRef).append(')').append(" + ")
                                                     .append('(').append(currentTimeStampRef).append(" - ").append(dateTimeFn).append('(').append(lastStartedRef).append("))")
                                   .append(" else ").append(durationFn).append('(').append(accumulatedRef).append(')').append(')')
                        .toString();
    }
    else {
      // elapsed = accumulated + current threads * (now - last start or stop).
      String lastStartOrStopRef = mmTargetNamespacePrefixWithColon + nameGetter.getStopwatchLastStartOrStopFieldName(stopwatch.getId()),
             accumulatedRef     = mmTargetNamespacePrefixWithColon + nameGetter.getStopwatchTimeAccumulatedFieldName(stopwatch.getId()),
             currentThreadsRef  = mmTargetNamespacePrefixWithColon + nameGetter.getStopwatchCurrentThreadsFieldName(stopwatch.getId());
      // Accumulated: accumulated + threads × (now − last start or stop). With no threads running,
      // the second term is zero.
      return new StringBuilder().append('(')
                                .append(durationFn).append('(').append(accumulatedRef).append(')')
                      .append(" + ").append(integerFn).append('(').append(currentThreadsRef).append(')')
                               .append(" * ").append('(').append(currentTimeStampRef).append(" - ").append(dateTimeFn).append('(').append(lastStartOrStopRef).append("))")
                      .append(')')
                        .toString();
    }
  }
  
  /*
   * Generates the code that updates the measures of a cube.
   */
  private void generateMeasuresUpdateLogic(CubeType cube) throws MmToIceCompilerException {
    // Generates a handler that recomputes every measure of a cube in the cube's target instance.
    List<MeasureType> measures;
    // The assignment inside the condition sets measures only when the list is not null.
    if (cube.getMeasure() == null || (measures = cube.getMeasure()).size() == 0) {
      // No measures, so nothing to do here.
      return;
    }
    
    MmStep mmStep = M2iFactory.eINSTANCE.createMmStep();
    { m2i.getMmStep().add(mmStep);
      mmStep.setMmRef(cube);
    }
    
    OnEvent onEvent = IceFactory.eINSTANCE.createOnEvent();
    { // Event handler with an empty root element and an empty filter.
      onEvent.setRootElement(new javax.xml.namespace.QName(""));
      onEvent.setFilter("");
      ice.getOnEvent().add(onEvent);
      mmStep.getIceRefs().add(onEvent);
    }
    
    generateCurrentDateTimeAssignment(null, mmStep, onEvent);
    
    // CREATENEWTARGET creates the cube instance on first use; more than one instance is treated as
    // an error.
    FanOut fanOutAll = IceFactory.eINSTANCE.createFanOut();
    { // The fanout to the cube's target. All the measures of this cube will have mm steps directly under them.
      addStatement(fanOutAll, mmStep);
      addStatement(fanOutAll, onEvent);
      fanOutAll.setTargetRootElement(new javax.xml.namespace.QName(mmTargetNamespaceName, MmPrecompiler.getFullPathForModelElement(cube, '.'), mmTargetNamespacePrefix));
      fanOutAll.setNoMatches(EventDeliveryOptionNoMatches.CREATENEWTARGET_LITERAL);
      fanOutAll.setOneMatch(EventDeliveryOptionOneMatch.DELIVERTOTARGET_LITERAL);
      fanOutAll.setMultipleMatches(EventDeliveryOptionMultipleMatches.TREATASERROR_LITERAL);
      // Mark the target as initialized.
      Assign isInitializedAssign = IceFactory.eINSTANCE.createAssign();
      { isInitializedAssign.setTarget(
            new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(1).getLocalPart()).append('/').append(mmTargetNamespacePrefixWithColon).append(MmPrecompiler.getFullPathForModelElement(cube, '.')).append('/').append('@').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getIsInitializedAttributeQName().getLocalPart())
                               .toString()
          );
        // There is no guard here, unlike context initialization: the flag is written on every run
        // of the handler.
        isInitializedAssign.setValue("'true'");
        addStatement(isInitializedAssign, fanOutAll);
        addStatement(isInitializedAssign, mmStep);
      }
    }
    
    for (MeasureType measure: measures) {
      generateMeasuresUpdateLogic(measure, mmStep, fanOutAll);  // Adds the code to compute this measure.
    }
    
    // A branch of distance 1 in its own step, added after all measures.
    if (options.generateDummyStep()) {
      Branch dummyBranch = IceFactory.eINSTANCE.createBranch();
      { dummyBranch.setDistance(new BigInteger("1"));
        MmStep dummyMmStep = M2iFactory.eINSTANCE.createMmStep();
        { mmStep.getMmStep().add(dummyMmStep);
        }
        addStatement(dummyBranch, dummyMmStep);
        addStatement(dummyBranch, fanOutAll);
      }
    }
  }
  
  /**
   * Finds the monitoring context and the metric a measure is based on, using the cube's context
   * path and the measure's source path. Then assigns the aggregate over that context's bucket to
   * the measure field of the cube instance.
   */
  private void generateMeasuresUpdateLogic(final MeasureType measure, MmStep parentMmStep, FanOut fiFanOut) throws MmToIceCompilerException {
    final MmStep mmStep = M2iFactory.eINSTANCE.createMmStep();
    parentMmStep.getMmStep().add(mmStep);
    mmStep.setMmRef(measure);
    final CubeType cube = (CubeType)measure.eContainer();
    String monitoringContext = cube.getMonitoringContext();
    // A relative context path is made absolute. Example: monitor M, details model D and context
    // Order/Item give /M/D/Order/Item; a path that already starts with /M is kept.
    String contextPath = monitoringContext.startsWith(new StringBuilder().append('/').append(monitor.getId()).toString()) ? monitoringContext
                           : (new StringBuilder().append('/').append(monitor.getId()).append('/').append(monitor.getMonitorDetailsModel().getId()).append('/').append(monitoringContext))
                               .toString();
    // Strips the context path and the slash after it from the source: /M/D/Order/Item/total gives
    // total. A source outside the context path is kept whole.
    String fullMetricPath = measure.getSource(), metricPath = fullMetricPath.startsWith(contextPath) ? fullMetricPath.substring(contextPath.length() + 1)  // last is for the slash after context path.
                                                                                                     : fullMetricPath;
    // Example: /M/D/Order/Item splits into '', M, D, Order, Item.
    final String[] contextPathParts = contextPath.split("/");
    
    MonitoringContextType actualContext = null;
    List<MonitoringContextType> contexts = null;
    // Skip the first two, as the first empty string is for an absolute path, and the second part is the monitor.
    // The search starts from the monitoring contexts directly under the monitor details model.
    contexts = new ArrayList<MonitoringContextType>();
    // The search starts from the contexts directly under the monitor details model.
    for (MonitoringContextType monitoringContextDef: mmPrecompiler.getMonitoringContextDefs()) {
      EObject eContainer = monitoringContextDef.eContainer();
      if (eContainer instanceof MonitorDetailsModelType) {
        contexts.add(monitoringContextDef);
      }
    }
    // Parts from index 2 onward are matched against the current list. A part that matches nothing
    // leaves the list unchanged, so the details model id at index 2 is passed over; each match
    // descends into that context's children.
    for (int i=2; i < contextPathParts.length; i++) {
      for (MonitoringContextType context: contexts) {
        if (context.getId().equals(contextPathParts[i])) {
          // Only a match of the last part sets the result; if the last part matches nothing, it
          // stays null and the error below is raised.
          if (i == contextPathParts.length-1) actualContext = context;
          contexts = context.getMonitoringContext();
          break;
        }
      }
    }
    if (actualContext == null) throw new MmToIceCompilerException("No monitoring context definition found for path " + contextPath);
    
    // Metrics, counters and stopwatches are searched by id, in that order, and the first with a
    // matching id wins.
    List<BaseMetricType> baseMetrics = new LinkedList<BaseMetricType>();
    baseMetrics.addAll(actualContext.getMetric());
    baseMetrics.addAll(actualContext.getCounter());
    baseMetrics.addAll(actualContext.getStopwatch());
    BaseMetricType metric = null;
    for (BaseMetricType metricDef: baseMetrics) {
      if (metricDef.getId().equals(metricPath)) {
        metric = metricDef;
        break;
      }
    }
    if (metric == null) throw new MmToIceCompilerException("No metric|counter|stopwatch definition found for path " + contextPath + '/' + metricPath);
    
    // Figure out the type of the metric.
    org.eclipse.emf.ecore.xml.type.internal.QName metricType = (org.eclipse.emf.ecore.xml.type.internal.QName)metric.getType();
    // Duration metrics are cast and aggregated as dayTimeDuration.
    boolean isDurationType = ("http://www.w3.org/2001/XMLSchema".equals(metricType.getNamespaceURI()) || "http://www.w3.org/2001/XMLSchema-datatypes".equals(metricType.getNamespaceURI())) &&
                             "duration".equals(metricType.getLocalPart());
    String metricTypeName = isDurationType ? "dayTimeDuration" : metricType.getLocalPart();
    
    // A stopwatch value is computed by getLocalStopwatchRef; other metrics are read by id in the
    // target namespace.
    String measureValueExpression = (metric instanceof StopwatchType) ? getLocalStopwatchRef((StopwatchType)metric) :
                                            mmTargetNamespacePrefixWithColon + metric.getId();
    
    
    // Generate the assignment statement for the measure.
    Assign measureAssign = IceFactory.eINSTANCE.createAssign();
    { measureAssign.setTarget(
          new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(1).getLocalPart())
                             .append('/').append(mmTargetNamespacePrefixWithColon).append(MmPrecompiler.getFullPathForModelElement(cube, '.'))
                             .append('/').append(mmTargetNamespacePrefixWithColon).append(measure.getId())
                             .toString()
        );
      
      AggregationType aggregationType = measure.getAggregationType();
      if (aggregationType != AggregationType.STDDEV_LITERAL) {
        // Aggregate directly over the bucket with the function mapped to the aggregation type.
        String aggregationFunction = aggregationLiteralToFunctionName.get(aggregationType);
        if (aggregationFunction == null) throw new MmToIceCompilerException("Unexpected aggregation type '" + aggregationType.getLiteral() + "' for measure " + MmPrecompiler.getFullPathForModelElement(measure, '.'));
        // Example: avg over an xs:int metric v gives
        // fn:avg(<ice>bucket/<ns>context/xs:int(<ns>v)). sum adds ',()' so that an empty bucket
        // yields () instead of 0.
        measureAssign.setValue(new StringBuilder().append(fnPrefixWithColon).append(aggregationFunction).append('(').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart()).append('/').append(mmTargetNamespacePrefixWithColon).append(MmPrecompiler.getFullPathForModelElement(actualContext, '.')).append('/')
                                                             .append("count".equals(aggregationFunction) || metric instanceof StopwatchType ? "" : new StringBuilder().append(xsPrefixWithColon).append(metricTypeName).append('(').toString())
                                                             .append(measureValueExpression)
                                                             .append("count".equals(aggregationFunction) || metric instanceof StopwatchType ? "" : Character.valueOf(')'))
                                                             .append("sum".equals(aggregationFunction) ? ",()" : "")
                                                             .append(')')
                                                             .toString()
          );
      }
      else {
        // Standard deviation, computed from count, sum and sum of squares kept in private variables.
        
        String metricValueExpression = (!(metric instanceof StopwatchType) ? new StringBuilder().append(xsPrefixWithColon).append(metricTypeName).append('(').toString() : "") + measureValueExpression + (!(metric instanceof StopwatchType) ? Character.valueOf(')') : "");
        
        // Durations become seconds for the sums and are turned back into a dayTimeDuration at the
        // end.
        String stddevOfMetricValueExpression = isDurationType ? new StringBuilder().append('(').append(metricValueExpression).append(' ').append("div").append(' ').append(xsPrefixWithColon).append("dayTimeDuration('PT1S'))").toString()
                                                              : metricValueExpression;
        final String rootBucketSumsExpression = fnPrefixWithColon + "sum" + '(' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(actualContext, '.') + '/';
        final String rootBucket_countExpression = fnPrefixWithColon + "count" + '(' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(actualContext, '.') + '/' + measureValueExpression + ')';
        final String rootBucket_sumExpression = rootBucketSumsExpression + stddevOfMetricValueExpression + ",())";
        final String rootBucket_sumSquaresExpression = rootBucketSumsExpression + '(' + stddevOfMetricValueExpression + " * " + stddevOfMetricValueExpression + ')' + ",())";
        
        // The helper variables live under the measure's dotted path in the variables variable, as
        // <path>/count, <path>/sum and <path>/sumSquares.
        final String privateVariablePrefix = '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' + varsPrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' + varsPrefixWithColon + MmPrecompiler.getPathForModelElement(measure, '.') + '/';
        String measureCount_varName = privateVariablePrefix + varsPrefixWithColon + "count";
        String measureSum_varName = privateVariablePrefix + varsPrefixWithColon + "sum";
        String measureSumSquares_varName = privateVariablePrefix + varsPrefixWithColon + "sumSquares";
        Assign assignCount = IceFactory.eINSTANCE.createAssign();
        Assign assignSum = IceFactory.eINSTANCE.createAssign();
        Assign assignSumSquares = IceFactory.eINSTANCE.createAssign();
        assignCount.setTarget(measureCount_varName);
        assignCount.setValue(rootBucket_countExpression);
        addStatement(assignCount, fiFanOut);
        addStatement(assignCount, mmStep);
        
        assignSum.setTarget(measureSum_varName);
        assignSum.setValue(rootBucket_sumExpression);
        addStatement(assignSum, fiFanOut);
        addStatement(assignSum, mmStep);
        
        assignSumSquares.setTarget(measureSumSquares_varName);
        assignSumSquares.setValue(rootBucket_sumSquaresExpression);
        addStatement(assignSumSquares, fiFanOut);
        addStatement(assignSumSquares, mmStep);
        
        // Same formula as for KPIs: sqrt(n × sumSquares − sum × sum) div n when n > 0, otherwise
        // ().
        measureAssign.setValue(
            new StringBuilder()
              .append("if (")
                .append(xsPrefixWithColon).append("integer(").append(measureCount_varName).append(')')
                .append(" > 0")
              .append(')')
              .append(" then (")
                .append(icePrefixWithColon).append("sqrt(")
                  .append(xsPrefixWithColon).append("integer(").append(measureCount_varName).append(')')
                  .append(" * ")
                  .append(xsPrefixWithColon).append("decimal(").append(measureSumSquares_varName).append(')')
                    .append(" - ").append(xsPrefixWithColon).append("decimal(").append(measureSum_varName).append(')').append(" * ").append(xsPrefixWithColon).append("decimal(").append(measureSum_varName).append(')')
                .append(')')
                .append(" div ").append(xsPrefixWithColon).append("integer(").append(measureCount_varName).append(')')
                .append(isDurationType ? new StringBuilder().append(" * ").append(xsPrefixWithColon).append("dayTimeDuration('PT1S')").toString() : "")
              .append(')')
              .append(" else ()")
              .toString()
          );
      }
      // The measure assignment follows its helper assignments in the fan-out, so it reads their
      // fresh values.
      addStatement(measureAssign, fiFanOut);
      addStatement(measureAssign, mmStep);
    }
  }
	
}
