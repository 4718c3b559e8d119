/*
 * Builds, as one string, the XML descriptor entry for a container-managed (CMP 2.x) entity bean
 * that stores one monitoring context. generate() reads the context from the template parameters,
 * and the model GUID, version, JNDI namespace and bean package from the generator context. It then
 * makes one pass that appends the fixed TEXT_n fragments with computed names between them. In
 * order it writes the bean identity, fixed bookkeeping fields, fields for metrics, counters,
 * stopwatches and triggers, the primary key, local references to child and parent contexts,
 * resource references, and EJB-QL finder and select queries. Field names built for the
 * declarations must match the names the queries refer to.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.CmpTypes;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.EJBQLExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.ParentFinderEJBQLExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class generates a schema snippet describing an entity bean
 */
public class EntityBeanSnippetTemplate extends ServerGeneratorTemplate
{

/**
 * NL is the host line separator, read once per instance. Many fragments read the same system
 * property directly, so all output uses the host's line endings. generate() writes the TEXT_n
 * pieces in ascending order with a computed value between neighbours. To change the emitted XML,
 * edit these pieces and keep the append sequence in step.
 */
protected final String NL = System.getProperties().getProperty("line.separator");
protected final String TEXT_1 = "		<entity id=\"";
protected final String TEXT_2 = "\">" + NL + "			<display-name>";
protected final String TEXT_3 = "</display-name>" + NL + "			<ejb-name>";
protected final String TEXT_4 = "</ejb-name>" + NL + "			<local-home>";
protected final String TEXT_5 = ".";
protected final String TEXT_6 = "Home</local-home>" + NL + "			<local>";
protected final String TEXT_7 = ".";
protected final String TEXT_8 = "</local>" + NL + "			<ejb-class>";
protected final String TEXT_9 = ".";
/**
 * Fixes the primary key class as java.lang.Long under container persistence. The cmpMci_mciid
 * field that TEXT_80 later names as primkey-field is therefore the key that the child select
 * queries compare against ?1 with a java.lang.Long parameter.
 */
protected final String TEXT_10 = "Bean</ejb-class>" + NL + "			<persistence-type>Container</persistence-type>" + NL + "			<prim-key-class>java.lang.Long</prim-key-class>" + NL + "			<reentrant>true</reentrant>" + NL + "			<cmp-version>2.x</cmp-version>" + NL + "			<abstract-schema-name>";
/**
 * TEXT_11 to TEXT_17 each end by opening the next cmp-field id, and generate() inserts beanName at
 * each gap. With beanName Order the ids run Order_cmpMci_termination_time,
 * Order_cmpTimestampMci_termination_time and so on, through Order_cmpIsReadyForDeletion.
 */
protected final String TEXT_11 = "</abstract-schema-name>" + NL + NL + "			<!-- Static Fields -->" + NL + "            <cmp-field id=\"";
protected final String TEXT_12 = "_cmpMci_termination_time\">" + NL + "                <field-name>cmpMci_termination_time</field-name>" + NL + "            </cmp-field>" + NL + "            <cmp-field id=\"";
protected final String TEXT_13 = "_cmpTimestampMci_termination_time\">" + NL + "                <field-name>cmpTimestampMci_termination_time</field-name>" + NL + "            </cmp-field>" + NL + "            <cmp-field id=\"";
protected final String TEXT_14 = "_cmpMci_creation_time\">" + NL + "                <field-name>cmpMci_creation_time</field-name>" + NL + "            </cmp-field>" + NL + "            <cmp-field id=\"";
protected final String TEXT_15 = "_cmpTimestampMci_creation_time\">" + NL + "                <field-name>cmpTimestampMci_creation_time</field-name>" + NL + "            </cmp-field>" + NL + "            <cmp-field id=\"";
protected final String TEXT_16 = "_cmpVersionId\">" + NL + "                <field-name>cmpVersionId</field-name>" + NL + "            </cmp-field>" + NL + "            <cmp-field id=\"";
protected final String TEXT_17 = "_cmpIsReadyForDeletion\">" + NL + "                <field-name>cmpIsReadyForDeletion</field-name>" + NL + "            </cmp-field>" + NL + NL + "			<!-- Key Metrics -->";
protected final String TEXT_18 = System.getProperties().getProperty("line.separator") + "			<cmp-field id=\"";
protected final String TEXT_19 = "_";
protected final String TEXT_20 = "\">" + NL + "				<field-name>";
protected final String TEXT_21 = "</field-name> <!-- ";
protected final String TEXT_22 = " -->" + NL + "			</cmp-field>";
protected final String TEXT_23 = System.getProperties().getProperty("line.separator") + "			<cmp-field id=\"";
/**
 * TEXT_24 and TEXT_25 put "_timestamp" on both sides of the metric Java name. For bean Order and a
 * metric whose Java name is Due, the id is Order_timestampDue_timestamp.
 */
protected final String TEXT_24 = "_timestamp";
protected final String TEXT_25 = "_timestamp\">" + NL + "				<field-name>";
protected final String TEXT_26 = "</field-name> <!-- ";
protected final String TEXT_27 = " -->" + NL + "			</cmp-field>";
protected final String TEXT_28 = System.getProperties().getProperty("line.separator") + "			" + NL + "			<!-- Metrics -->";
protected final String TEXT_29 = System.getProperties().getProperty("line.separator") + "			<cmp-field id=\"";
protected final String TEXT_30 = "_";
protected final String TEXT_31 = "\">" + NL + "				<field-name>";
protected final String TEXT_32 = "</field-name> <!-- ";
protected final String TEXT_33 = " -->" + NL + "			</cmp-field>";
protected final String TEXT_34 = System.getProperties().getProperty("line.separator") + "			<cmp-field id=\"";
protected final String TEXT_35 = "_timestamp";
protected final String TEXT_36 = "_timestamp\">" + NL + "				<field-name>";
protected final String TEXT_37 = "</field-name> <!-- ";
protected final String TEXT_38 = " -->" + NL + "			</cmp-field>";
protected final String TEXT_39 = System.getProperties().getProperty("line.separator") + "			" + NL + "			<!-- Counters -->";
protected final String TEXT_40 = System.getProperties().getProperty("line.separator") + "			<cmp-field id=\"";
protected final String TEXT_41 = "_";
protected final String TEXT_42 = "\">" + NL + "				<field-name>";
protected final String TEXT_43 = "</field-name> <!-- ";
protected final String TEXT_44 = " -->" + NL + "			</cmp-field>";
protected final String TEXT_45 = System.getProperties().getProperty("line.separator") + "			" + NL + "			<!-- Stopwatches -->";
protected final String TEXT_46 = System.getProperties().getProperty("line.separator") + "			<cmp-field id=\"";
protected final String TEXT_47 = "_";
protected final String TEXT_48 = "\">" + NL + "				<field-name>";
protected final String TEXT_49 = "</field-name> <!-- ";
/**
 * TEXT_49 to TEXT_58 emit the three per-stopwatch fields in one run. Each fragment closes one
 * cmp-field and opens the next, so the three appends must stay together.
 */
protected final String TEXT_50 = " Accumulated Time -->" + NL + "			</cmp-field>" + NL + "			<cmp-field id=\"";
protected final String TEXT_51 = "_";
protected final String TEXT_52 = "\">" + NL + "				<field-name>";
protected final String TEXT_53 = "</field-name> <!-- ";
protected final String TEXT_54 = " Last Start Time -->" + NL + "			</cmp-field>" + NL + "			<cmp-field id=\"";
protected final String TEXT_55 = "_";
protected final String TEXT_56 = "\">" + NL + "				<field-name>";
protected final String TEXT_57 = "</field-name> <!-- ";
protected final String TEXT_58 = " Last Start Time -->" + NL + "			</cmp-field>";
protected final String TEXT_59 = System.getProperties().getProperty("line.separator") + "			<cmp-field id=\"";
protected final String TEXT_60 = "_";
protected final String TEXT_61 = "\">" + NL + "				<field-name>";
protected final String TEXT_62 = "</field-name> <!-- ";
protected final String TEXT_63 = " Number of Accumulators -->" + NL + "			</cmp-field>";
protected final String TEXT_64 = System.getProperties().getProperty("line.separator") + "			" + NL + "			<!-- Triggers -->" + NL + "			";
protected final String TEXT_65 = System.getProperties().getProperty("line.separator") + "			<cmp-field id=\"";
protected final String TEXT_66 = "_";
protected final String TEXT_67 = "\">" + NL + "				<field-name>";
protected final String TEXT_68 = "</field-name> <!-- ";
protected final String TEXT_69 = " Last Evaluation Value -->" + NL + "			</cmp-field>";
protected final String TEXT_70 = System.getProperties().getProperty("line.separator") + "			<cmp-field id=\"";
protected final String TEXT_71 = "_";
protected final String TEXT_72 = "\">" + NL + "				<field-name>";
protected final String TEXT_73 = "</field-name> <!-- ";
protected final String TEXT_74 = " Next Evaluation Time-->" + NL + "			</cmp-field>" + NL + "			<cmp-field id=\"";
protected final String TEXT_75 = "_";
protected final String TEXT_76 = "\">" + NL + "				<field-name>";
protected final String TEXT_77 = "</field-name> <!-- ";
protected final String TEXT_78 = " Next Evaluation Time-->" + NL + "			</cmp-field>";
protected final String TEXT_79 = System.getProperties().getProperty("line.separator") + System.getProperties().getProperty("line.separator") + "            <cmp-field id=\"";
/**
 * The primary key field is declared after all model-driven fields. Its primkey-field element names
 * the Long key that the ejbSelect queries match with o.cmpMci_mciid = ?1.
 */
protected final String TEXT_80 = "_cmpMci_mciid\">" + NL + "                <field-name>cmpMci_mciid</field-name>" + NL + "            </cmp-field>" + NL + "			<primkey-field>cmpMci_mciid</primkey-field>" + System.getProperties().getProperty("line.separator");
protected final String TEXT_81 = System.getProperties().getProperty("line.separator") + "			<ejb-local-ref id=\"EjbRef_";
protected final String TEXT_82 = "Parent_to_";
protected final String TEXT_83 = "Child\">" + NL + "				<ejb-ref-name>ejb/";
protected final String TEXT_84 = "</ejb-ref-name>" + NL + "				<ejb-ref-type>Entity</ejb-ref-type>" + NL + "				<local-home>";
protected final String TEXT_85 = "</local-home>" + NL + "				<local>";
protected final String TEXT_86 = "</local>" + NL + "				<ejb-link>";
protected final String TEXT_87 = "</ejb-link>" + NL + "			</ejb-local-ref>" + NL;
protected final String TEXT_88 = NL;
protected final String TEXT_89 = System.getProperties().getProperty("line.separator") + "			<ejb-local-ref id=\"EjbRef_";
protected final String TEXT_90 = "Child_to_";
protected final String TEXT_91 = "Parent\">" + NL + "				<ejb-ref-name>ejb/";
protected final String TEXT_92 = "</ejb-ref-name>" + NL + "				<ejb-ref-type>Entity</ejb-ref-type>" + NL + "				<local-home>";
protected final String TEXT_93 = "</local-home>" + NL + "				<local>";
protected final String TEXT_94 = "</local>" + NL + "				<ejb-link>";
protected final String TEXT_95 = "</ejb-link>" + NL + "			</ejb-local-ref>" + NL;
protected final String TEXT_96 = System.getProperties().getProperty("line.separator") + "			<resource-env-ref id=\"";
/**
 * The two resource-env-ref ids are prefixed with ejbName, for example OrderEventFactory and
 * OrderEmitterFactory. This keeps them distinct across beans that sit in the same descriptor.
 */
protected final String TEXT_97 = "EventFactory\">" + NL + "				<resource-env-ref-name>EventFactory</resource-env-ref-name>" + NL + "				<resource-env-ref-type>org.eclipse.hyades.logging.events.cbe.EventFactory</resource-env-ref-type>" + NL + "			</resource-env-ref>" + NL + NL + "			<resource-env-ref id=\"";
protected final String TEXT_98 = "EmitterFactory\">" + NL + "				<resource-env-ref-name>EmitterFactory</resource-env-ref-name>" + NL + "				<resource-env-ref-type>com.ibm.events.emitter.EmitterFactory</resource-env-ref-type>" + NL + "			</resource-env-ref>" + NL;
protected final String TEXT_99 = System.getProperties().getProperty("line.separator") + "			<query>" + NL + "				<query-method>" + NL + "					<method-name>" + NL + "						";
protected final String TEXT_100 = System.getProperties().getProperty("line.separator") + "					</method-name>" + NL + "					<method-params>";
protected final String TEXT_101 = System.getProperties().getProperty("line.separator") + "						<method-param>";
protected final String TEXT_102 = "</method-param> <!-- ";
protected final String TEXT_103 = " -->";
protected final String TEXT_104 = System.getProperties().getProperty("line.separator") + "					</method-params>" + NL + "				</query-method>	" + NL + "				<!-- ";
protected final String TEXT_105 = " -->" + NL + "				<ejb-ql>";
protected final String TEXT_106 = System.getProperties().getProperty("line.separator") + "					";
protected final String TEXT_107 = System.getProperties().getProperty("line.separator") + "				</ejb-ql>" + NL + "			</query>";
protected final String TEXT_108 = System.getProperties().getProperty("line.separator") + System.getProperties().getProperty("line.separator") + "			<query>" + NL + "				<query-method>" + NL + "					<method-name>findByKeyMetrics</method-name>" + NL + "					<method-params>";
protected final String TEXT_109 = System.getProperties().getProperty("line.separator") + "						<method-param>";
protected final String TEXT_110 = "</method-param> <!-- ";
protected final String TEXT_111 = " -->";
protected final String TEXT_112 = System.getProperties().getProperty("line.separator") + "					</method-params>" + NL + "				</query-method>" + NL + "				<ejb-ql>" + NL + "					SELECT object(o) FROM ";
/**
 * The WHERE clause closes with "))" in TEXT_114. generate() then appends the key-metric conditions
 * after that, each as " AND (...)", so they sit outside the version-and-termination group.
 */
protected final String TEXT_113 = " o WHERE ((o.cmpMci_termination_time is null) AND (o.cmpVersionId = ";
protected final String TEXT_114 = "))";
protected final String TEXT_115 = System.getProperties().getProperty("line.separator") + "				</ejb-ql>" + NL + "			</query>" + NL + "			";
/**
 * findByOM_OnTimeEventEntry takes one long parameter. All the nextEvalTime comparisons built in
 * generate() refer to that same ?1.
 */
protected final String TEXT_116 = System.getProperties().getProperty("line.separator") + "			<query>" + NL + "				<query-method>" + NL + "					<method-name>findByOM_OnTimeEventEntry</method-name>" + NL + "					<method-params>" + NL + "						<method-param>long</method-param>" + NL + "					</method-params>" + NL + "				</query-method>" + NL + "				<ejb-ql> " + NL + "					SELECT object(o) FROM ";
protected final String TEXT_117 = " o WHERE ((o.cmpMci_termination_time is null) AND (o.cmpVersionId = ";
protected final String TEXT_118 = ") AND ";
protected final String TEXT_119 = ")" + NL + "				</ejb-ql>" + NL + "			</query>";
protected final String TEXT_120 = System.getProperties().getProperty("line.separator") + System.getProperties().getProperty("line.separator") + "	<!-- findBy's for lookups by children -->";
protected final String TEXT_121 = System.getProperties().getProperty("line.separator") + "			<query>" + NL + "				<query-method>" + NL + "					<method-name>" + NL + "						";
protected final String TEXT_122 = System.getProperties().getProperty("line.separator") + "					</method-name>" + NL + "					<method-params>";
protected final String TEXT_123 = System.getProperties().getProperty("line.separator") + "						<method-param>";
protected final String TEXT_124 = "</method-param> <!-- ";
protected final String TEXT_125 = " -->";
protected final String TEXT_126 = System.getProperties().getProperty("line.separator") + "					</method-params>" + NL + "				</query-method>	" + NL + "				<!-- ";
protected final String TEXT_127 = " -->" + NL + "				<ejb-ql>" + NL + "					";
protected final String TEXT_128 = System.getProperties().getProperty("line.separator") + "				</ejb-ql>" + NL + "			</query>";
protected final String TEXT_129 = System.getProperties().getProperty("line.separator") + System.getProperties().getProperty("line.separator");
protected final String TEXT_130 = System.getProperties().getProperty("line.separator") + "			<query>" + NL + "				<query-method>" + NL + "					<method-name>ejbSelectNonTerminated";
protected final String TEXT_131 = "</method-name>" + NL + "					<method-params>" + NL + "						<method-param>java.lang.Long</method-param>" + NL + "					</method-params>" + NL + "				</query-method>" + NL + "				<ejb-ql> " + NL + "					SELECT object(child) FROM ";
protected final String TEXT_132 = " AS o, IN(o.";
/**
 * Both select queries walk from this bean o through the collection path IN(o.childX) and bind ?1
 * to the parent's cmpMci_mciid. The non-terminated variant also keeps only children whose
 * termination time is null.
 */
protected final String TEXT_133 = ") child WHERE (o.cmpMci_mciid = ?1) AND (child.cmpMci_termination_time is null)" + NL + "				</ejb-ql>" + NL + "			</query>" + NL + "			<query>" + NL + "				<query-method>" + NL + "					<method-name>ejbSelectAll";
protected final String TEXT_134 = "</method-name>" + NL + "					<method-params>" + NL + "						<method-param>java.lang.Long</method-param>" + NL + "					</method-params>" + NL + "				</query-method>" + NL + "				<ejb-ql>" + NL + "					SELECT object(child) FROM ";
protected final String TEXT_135 = " AS o, IN(o.";
protected final String TEXT_136 = ") child WHERE (o.cmpMci_mciid = ?1)" + NL + "				</ejb-ql>" + NL + "			</query>";
protected final String TEXT_137 = System.getProperties().getProperty("line.separator") + "		</entity>";

    public static final String  COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	/**
	 * The logger and its name are static, so all instances share them. Each constructor sets them
	 * again to the logger named after the runtime class, with the plugin's log-file handler
	 * attached. generate() logs only when EJB-QL building fails.
	 */
	private static Logger logger=null;
    private static String LOGGER_NAME=null;
	
    /**
     * Constructor for the template.
     * 
     * @param generatorContext The Context for the generator.
     * @param contributor The Contributor to get parameters from.
     */
    
	public EntityBeanSnippetTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
		// The superclass keeps the generator context and contributor. getGeneratorContext(),
		// getJavaNameSpace() and templateParameters used in generate() come from there.
		super(generatorContext, contributor);
		// getClass().getName() means a subclass logs under its own class name rather than this
		// one.
		LOGGER_NAME = this.getClass().getName();
		logger = Logger.getLogger(LOGGER_NAME);
		ServerGeneratorPlugin.addLogFileHandler(logger);
	}

	/**
	 * Constructor without a contributor.
	 * 
	 * @param generatorContext Context for generation
	 */
	public EntityBeanSnippetTemplate(IServerGeneratorContext generatorContext) {
		// Delegates with a null contributor, so the two-argument constructor's logger setup runs
		// in both cases.
		this(generatorContext, null);	
	}
	


	/**
	 * Returns one complete <entity> element. It needs a non-null MonitoringContextType under the
	 * MONITORING_CONTEXT template parameter, because mc is dereferenced straight away. Checked
	 * exceptions from EJB-QL conversion are logged at SEVERE and rethrown wrapped in
	 * RuntimeException. Runtime exceptions are rethrown unchanged.
	 */
	@Override
	public String generate() {
	
    final StringBuffer stringBuffer = new StringBuffer();

	String dbPackage;
	MonitoringContextType mc;
	String beanName;
	String ejbName;
	String modelGUID;
	String modelVersion;
	String targetJNDINamespace;

	/* Get the parameters */
	mc = (MonitoringContextType)templateParameters.get("MONITORING_CONTEXT");	

	modelGUID = (String)getGeneratorContext().getPropertyValue("CONTEXT_MODEL_GUID");
	modelVersion = (String)getGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION");
	targetJNDINamespace = (String)getGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_JNDI");
	// dbPackage adds ".v" plus the model version to the configured package, so each model version
	// gets its own package. Package a.b with version 3 gives a.b.v3.
	dbPackage = (String)getGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE") + ".v" + modelVersion;
	
	final JavaNameSpace javaNameSpace = getJavaNameSpace();	
	// beanName and ejbName are built by the same call, so the entity id, ejb-name and the Home,
	// local and Bean class names all share one capped context name.
	beanName = NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(mc));
	ejbName = NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(mc));
	
	// Replaces every dot with an underscore. Package a.b.v3 and bean Order give the schema name
	// a_b_v3_Order, which the FROM clause of each generated query reuses.
	String abstractSchemaName = (dbPackage + "." + beanName).replace('.', '_');
	
	stringBuffer.append(TEXT_1);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_2);
	// Only the context display name is passed through escapeForXML here, because it becomes
	// element text in display-name.
	stringBuffer.append(NameUtils.escapeForXML(mc.getDisplayName()));
	stringBuffer.append(TEXT_3);
	stringBuffer.append(ejbName);
	stringBuffer.append(TEXT_4);
	stringBuffer.append(dbPackage);
	stringBuffer.append(TEXT_5);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_6);
	stringBuffer.append(dbPackage);
	stringBuffer.append(TEXT_7);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_8);
	stringBuffer.append(dbPackage);
	stringBuffer.append(TEXT_9);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_10);
	stringBuffer.append(abstractSchemaName);
	stringBuffer.append(TEXT_11);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_12);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_13);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_14);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_15);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_16);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_17);
	
	// First pass over the metrics: only key metrics, so their fields come right after the Key
	// Metrics header. The second loop below takes the rest in the same list order.
	for (Iterator i = mc.getMetric().iterator(); i.hasNext(); ) {
		MetricType mt = (MetricType)i.next();
		if (mt.isIsPartOfKey() == false) continue;
		// The field-name uses "cmp" plus the capped Java name. The id suffix uses the uncapped
		// form after beanName and an underscore. findByKeyMetrics rebuilds this same field name,
		// so both must change together.
		String metricCMPField = "cmp" + NameUtils.capped(javaNameSpace.getMetricJavaName(mt)); 
		String metricCMPVarName = NameUtils.uncapped(javaNameSpace.getMetricJavaName(mt));
	stringBuffer.append(TEXT_18);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_19);
	stringBuffer.append(metricCMPVarName);
	stringBuffer.append(TEXT_20);
	stringBuffer.append(metricCMPField);
	stringBuffer.append(TEXT_21);
	stringBuffer.append(mt.getDisplayName());
	stringBuffer.append(TEXT_22);
	// A timestamp-typed metric gets a second field. Its name joins cmpTimestamp to the Java name
	// exactly as given, without capping. metricCMPField is overwritten only for this second
	// element.
	if (CmpTypes.isTimestampMetricType(mt.getType().toString())) {
			metricCMPField = "cmpTimestamp" + javaNameSpace.getMetricJavaName(mt);
	stringBuffer.append(TEXT_23);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_24);
	stringBuffer.append(javaNameSpace.getMetricJavaName(mt));
	stringBuffer.append(TEXT_25);
	stringBuffer.append(metricCMPField);
	stringBuffer.append(TEXT_26);
	stringBuffer.append(mt.getDisplayName());
	stringBuffer.append(TEXT_27);
	}}
	// The Metrics header is written even when the context has no non-key metrics.
	stringBuffer.append(TEXT_28);
	
	// Second pass: it skips key metrics and builds names and timestamp companions by the same
	// rules as the first pass.
	for (Iterator i = mc.getMetric().iterator(); i.hasNext(); ) {
		MetricType mt = (MetricType)i.next();	
		if (mt.isIsPartOfKey() == true) continue;
		String metricCMPField = "cmp" + NameUtils.capped(javaNameSpace.getMetricJavaName(mt)); 
		String metricCMPVarName = NameUtils.uncapped(javaNameSpace.getMetricJavaName(mt));
	stringBuffer.append(TEXT_29);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_30);
	stringBuffer.append(metricCMPVarName);
	stringBuffer.append(TEXT_31);
	stringBuffer.append(metricCMPField);
	stringBuffer.append(TEXT_32);
	stringBuffer.append(mt.getDisplayName());
	stringBuffer.append(TEXT_33);
	if (CmpTypes.isTimestampMetricType(mt.getType().toString())) {
			metricCMPField = "cmpTimestamp" + javaNameSpace.getMetricJavaName(mt);
	stringBuffer.append(TEXT_34);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_35);
	stringBuffer.append(javaNameSpace.getMetricJavaName(mt));
	stringBuffer.append(TEXT_36);
	stringBuffer.append(metricCMPField);
	stringBuffer.append(TEXT_37);
	stringBuffer.append(mt.getDisplayName());
	stringBuffer.append(TEXT_38);
	}}
	stringBuffer.append(TEXT_39);
	
	// Each counter gets exactly one field. Its field-name is "cmp" plus the capped Java name, and
	// its id suffix is the uncapped form.
	for (Iterator i = mc.getCounter().iterator(); i.hasNext(); ) {
		CounterType ct = (CounterType)i.next();
		String counterCMPField = "cmp" + NameUtils.capped(javaNameSpace.getCounterJavaName(ct)); 
		String counterCMPVarName = NameUtils.uncapped(javaNameSpace.getCounterJavaName(ct));
	stringBuffer.append(TEXT_40);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_41);
	stringBuffer.append(counterCMPVarName);
	stringBuffer.append(TEXT_42);
	stringBuffer.append(counterCMPField);
	stringBuffer.append(TEXT_43);
	stringBuffer.append(ct.getDisplayName());
	stringBuffer.append(TEXT_44);
	}
	stringBuffer.append(TEXT_45);
	
	for (Iterator i = mc.getStopwatch().iterator(); i.hasNext(); ) {
		StopwatchType st = (StopwatchType)i.next();		
		
		// A stopwatch whose capped Java name is W gets accumulatedCmpW, snapshotCmpW and
		// snapshotCmpTimestampW. The timestamp field name uses the uncapped-free raw Java name
		// after snapshotCmpTimestamp.
		String timeCMP = "Cmp" + NameUtils.capped(javaNameSpace.getStopwatchJavaName(st));		
		String timeCMPField = "accumulated" + timeCMP; 
		String timeCMPVarName = "accumulated" + NameUtils.uncapped(javaNameSpace.getStopwatchJavaName(st));
		
		String startTimeCMPField = "snapshot" + timeCMP;
		String startTimeCMPVarName = "snapshot" + NameUtils.uncapped(javaNameSpace.getStopwatchJavaName(st));
		
		String startTimestampField = "snapshotCmpTimestamp" + javaNameSpace.getStopwatchJavaName(st);
		String startTimestampVarName = "timestampSnapshot" + NameUtils.uncapped(javaNameSpace.getStopwatchJavaName(st));				
		
	stringBuffer.append(TEXT_46);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_47);
	stringBuffer.append(timeCMPVarName);
	stringBuffer.append(TEXT_48);
	stringBuffer.append(timeCMPField);
	stringBuffer.append(TEXT_49);
	stringBuffer.append(st.getDisplayName());
	stringBuffer.append(TEXT_50);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_51);
	stringBuffer.append(startTimeCMPVarName);
	stringBuffer.append(TEXT_52);
	stringBuffer.append(startTimeCMPField);
	stringBuffer.append(TEXT_53);
	stringBuffer.append(st.getDisplayName());
	stringBuffer.append(TEXT_54);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_55);
	stringBuffer.append(startTimestampVarName);
	stringBuffer.append(TEXT_56);
	stringBuffer.append(startTimestampField);
	stringBuffer.append(TEXT_57);
	stringBuffer.append(st.getDisplayName());
	stringBuffer.append(TEXT_58);
	
	// Only accumulated stopwatches get a fourth field, counterCmpW, written after the three that
	// every stopwatch has.
	if (st.isIsAccumulated() == true) {
		String counterCMPField = "counter" + timeCMP; 	
		String counterCMPVarName = "counter" + NameUtils.uncapped(javaNameSpace.getStopwatchJavaName(st));
	stringBuffer.append(TEXT_59);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_60);
	stringBuffer.append(counterCMPVarName);
	stringBuffer.append(TEXT_61);
	stringBuffer.append(counterCMPField);
	stringBuffer.append(TEXT_62);
	stringBuffer.append(st.getDisplayName());
	stringBuffer.append(TEXT_63);
	}}
	stringBuffer.append(TEXT_64);
	
	for (Iterator i = mc.getTrigger().iterator(); i.hasNext(); ) {
		TriggerType tt = (TriggerType)i.next();

		// Numbering restarts at 1 for each trigger, so two triggers can each own a nextEvalTime1_
		// field. The capped trigger name keeps them apart.
		int cmpFieldSuffixNumber = 1;		

		String cmpVarBaseName = "Cmp" + NameUtils.capped(javaNameSpace.getTriggerJavaName(tt));  
		String cmpVarBaseId = NameUtils.uncapped(javaNameSpace.getTriggerJavaName(tt));

		// Only non-repeatable triggers get the lastCmpTEvaluation field. Repeatable ones get just
		// the per-interval fields below.
		if (tt.isIsRepeatable() == false) {
			
			String nonrepeatingCMPField = "last" + cmpVarBaseName + "Evaluation";
			String nonrepeatingCMPVarNone = "last" + cmpVarBaseId + "Evaluation";
	stringBuffer.append(TEXT_65);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_66);
	stringBuffer.append(nonrepeatingCMPVarNone);
	stringBuffer.append(TEXT_67);
	stringBuffer.append(nonrepeatingCMPField);
	stringBuffer.append(TEXT_68);
	stringBuffer.append(tt.getDisplayName());
	stringBuffer.append(TEXT_69);
		}
		// Writes one pair of fields, value and timestamp, per evaluation time, numbered in list
		// order.
		for (Iterator tti = tt.getEvaluationTime().iterator(); tti.hasNext(); ) {
			TimeIntervalsType tit = (TimeIntervalsType)tti.next();

			// The field-name written is cmpVarName, for example nextEvalTime1_CmpT. cmpField, the
			// uncapped form, goes only into the id. The on-time finder builds the same
			// nextEvalTime<n>_Cmp<T> string, so the two naming rules must stay identical.
			String cmpVarName = "nextEvalTime" + cmpFieldSuffixNumber + "_" + cmpVarBaseName;
			String cmpField = "nextEvalTime" + cmpFieldSuffixNumber + "_" + cmpVarBaseId; 
			String cmpTimestampVarName = "nextEvalTime" + cmpFieldSuffixNumber + "_CmpTimestamp" + javaNameSpace.getTriggerJavaName(tt);
			String cmpTimestampField = "timestampNextEvalTime" + cmpFieldSuffixNumber + "_" + cmpVarBaseId;
			// The counter is incremented after the names are built, so the first interval is
			// numbered 1 and a trigger with two intervals yields suffixes 1 and 2.
			cmpFieldSuffixNumber++;
		
	stringBuffer.append(TEXT_70);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_71);
	stringBuffer.append(cmpField);
	stringBuffer.append(TEXT_72);
	stringBuffer.append(cmpVarName);
	stringBuffer.append(TEXT_73);
	stringBuffer.append(tt.getDisplayName());
	stringBuffer.append(TEXT_74);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_75);
	stringBuffer.append(cmpTimestampField);
	stringBuffer.append(TEXT_76);
	stringBuffer.append(cmpTimestampVarName);
	stringBuffer.append(TEXT_77);
	stringBuffer.append(tt.getDisplayName());
	stringBuffer.append(TEXT_78);
		}
	}
	// The primary key cmp-field and primkey-field are written after all model-driven fields and
	// before the references.
	stringBuffer.append(TEXT_79);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_80);

	// Adds one local reference per direct child context. The ejb-ref-name is ejb/ plus the child's
	// capped name, and the local interfaces sit in this bean's versioned package.
	for (Iterator childI = mc.getMonitoringContext().iterator(); childI.hasNext(); ) { 
		MonitoringContextType childMC = (MonitoringContextType)childI.next();
		String childName = NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(childMC));
		// The child's Home and local interfaces are assumed to be in the same dbPackage, so parent
		// and children of one model version resolve to one package.
		String localHomeInterface = dbPackage + "." + childName + "Home";
		String localInterface = dbPackage + "." + childName;

		String ejbLinkName = javaNameSpace.getMonitoringContextJavaName(childMC);
		String ejbRefName = "ejb/" + targetJNDINamespace + "/" + modelGUID + "/" + modelVersion + "/" + childName + "Home";
	stringBuffer.append(TEXT_81);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_82);
	stringBuffer.append(childName);
	stringBuffer.append(TEXT_83);
	stringBuffer.append(childName);
	stringBuffer.append(TEXT_84);
	stringBuffer.append(localHomeInterface);
	stringBuffer.append(TEXT_85);
	stringBuffer.append(localInterface);
	stringBuffer.append(TEXT_86);
	stringBuffer.append(ejbLinkName);
	stringBuffer.append(TEXT_87);
	} 
	stringBuffer.append(TEXT_88);
	
		// The parent reference is written only when the container's EMF classifier id equals this
		// fixed value. Only in that case is the container cast to MonitoringContextType. If it
		// holds another type, the cast is never attempted.
		boolean hasParent = (mc.eContainer().eClass().getClassifierID() == 37);
		if (hasParent) {
			MonitoringContextType parentMC = (MonitoringContextType)mc.eContainer();
			String parentName = NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(parentMC));
			String localHomeInterface = dbPackage + "." + parentName + "Home";
			String localInterface = dbPackage + "." + parentName;

		    String ejbLinkName = javaNameSpace.getMonitoringContextJavaName(parentMC);		
		    String ejbRefName = "ejb/" + targetJNDINamespace + "/" + modelGUID + "/" + modelVersion + "/" + parentName + "Home";
	stringBuffer.append(TEXT_89);
	stringBuffer.append(beanName);
	stringBuffer.append(TEXT_90);
	stringBuffer.append(parentName);
	stringBuffer.append(TEXT_91);
	stringBuffer.append(parentName);
	stringBuffer.append(TEXT_92);
	stringBuffer.append(localHomeInterface);
	stringBuffer.append(TEXT_93);
	stringBuffer.append(localInterface);
	stringBuffer.append(TEXT_94);
	stringBuffer.append(ejbLinkName);
	stringBuffer.append(TEXT_95);
		} 
	// The EventFactory and EmitterFactory resource references are written for every bean, whatever
	// the model contents.
	stringBuffer.append(TEXT_96);
	stringBuffer.append(ejbName);
	stringBuffer.append(TEXT_97);
	stringBuffer.append(ejbName);
	stringBuffer.append(TEXT_98);
	
	// One finder per inbound event of this context, named findBy plus the event's Java name. Its
	// parameters and EJB-QL come from the correlation predicate.
	for (Iterator contextI = mc.getInboundEvent().iterator(); contextI.hasNext(); ) {
		InboundEventType iet = (InboundEventType)contextI.next();

    	String findByMethodName = "findBy" + javaNameSpace.getInboundEventJavaName(iet);

    	String ejbql = "";
    	// An event with no correlation predicate passes null to the converter. The same null later
    	// goes into the XML comment, where StringBuffer.append writes the text null.
    	String mdExpression = ((iet.getCorrelationPredicate()!=null) ? iet.getCorrelationPredicate().getExpression() : null);
    	EJBQLExpressionConverter converter = new EJBQLExpressionConverter(mdExpression, mc, javaNameSpace,dbPackage,modelVersion);
	 	// Convert the correlation expression to EJB-QL
	 	try {
	 		// The EJB-QL is escaped because it becomes element text, and comparisons such as <
	 		// would otherwise break the XML. The parameter lists are read only after convert() has
	 		// run.
	 		ejbql = converter.convert();
	 		ejbql = NameUtils.escapeForXML(ejbql);

	 	} catch(Exception e) { // re-throw, wrapping checked exceptions
	 		if (logger.isLoggable(Level.SEVERE)) {
	 			logger.logp(Level.SEVERE,LOGGER_NAME,"","Error building EJB-QL for: "+mdExpression,e);
	 		}
	 		// Runtime exceptions pass through unchanged, and checked ones are wrapped. generate()
	 		// therefore declares no checked exception but still stops the whole generation on the
	 		// first bad expression.
	 		RuntimeException t = (e instanceof RuntimeException)?(RuntimeException)e:new RuntimeException(e);
	 		throw t;
	 	}
	 	
	stringBuffer.append(TEXT_99);
	stringBuffer.append(findByMethodName);
	stringBuffer.append(TEXT_100);
	
		// The type list and the generation list are walked in parallel, one method-param per type.
		// If the generation list is shorter, next() throws NoSuchElementException.
		List listOfJavaTypes = converter.getParameterJavaTypes();
		List listOfjavaCodeGeneration = converter.getParameterJavaGeneration();
		Iterator javaGenerationsIter = listOfjavaCodeGeneration.iterator();
		for (Iterator paramI = listOfJavaTypes.iterator(); paramI.hasNext(); ) {
			String paramJavaType = (String)paramI.next();
			String paramType = CmpTypes.getEJBQLTypeFromJavaType(paramJavaType);
			String javaGeneration = (String)javaGenerationsIter.next();
			// XML Schema type names are first mapped to a Java type and then to the EJB-QL
			// parameter type. Other types go straight from Java to EJB-QL.
			if (CmpTypes.isXsType(paramJavaType)) {
				paramType = CmpTypes.getEJBQLTypeFromJavaType(
						CmpTypes.getJavaTypeFromXsType(paramJavaType));
			}
	stringBuffer.append(TEXT_101);
	stringBuffer.append(paramType);
	stringBuffer.append(TEXT_102);
	stringBuffer.append(javaGeneration);
	stringBuffer.append(TEXT_103);
			}
	stringBuffer.append(TEXT_104);
	stringBuffer.append(mdExpression);
	stringBuffer.append(TEXT_105);
	stringBuffer.append(TEXT_106);
	stringBuffer.append(ejbql);
	stringBuffer.append(TEXT_107);
	}
	stringBuffer.append(TEXT_108);
		// Parameter numbers follow the order of the key metrics in the metric list, matching the
		// order of the method-param elements written in the same loop.
		int paramMDCounter = 1;
		String KeyMetricWhere="";
		for (Iterator i = mc.getMetric().iterator(); i.hasNext(); ) {
			MetricType mt = (MetricType)i.next();	
			if (mt.isIsPartOfKey() == false) continue;
			String paramType = CmpTypes.getJavaType(mt.getType().toString());
			String metricCMPField = "cmp" + NameUtils.capped(javaNameSpace.getMetricJavaName(mt));
			// With key metrics A then B, KeyMetricWhere becomes " AND (o.cmpA = ?1) AND (o.cmpB =
			// ?2)". The field names must match those declared in the first metric loop.
			KeyMetricWhere += " AND (o."+metricCMPField+" = ?"+paramMDCounter+")";
			paramMDCounter++;

			// Key metric types go through xs-to-Java and Java-to-EJB-QL mapping, the same chain
			// used for xs-typed correlation parameters.
			paramType=CmpTypes.getEJBQLTypeFromJavaType(CmpTypes.getJavaTypeFromXsType(paramType));
	stringBuffer.append(TEXT_109);
	stringBuffer.append(paramType);
	stringBuffer.append(TEXT_110);
	stringBuffer.append(mt.getDisplayName());
	stringBuffer.append(TEXT_111);
		}
	stringBuffer.append(TEXT_112);
	stringBuffer.append(abstractSchemaName);
	stringBuffer.append(TEXT_113);
	stringBuffer.append(modelVersion);
	stringBuffer.append(TEXT_114);
	stringBuffer.append(KeyMetricWhere);
	stringBuffer.append(TEXT_115);
	
	// The on-time finder is written only when ModelUtil finds at least one on-time trigger for
	// this context. The list is fetched again for the loop below.
	boolean hasOnTB = ModelUtil.getAllOnTimeTriggers(mc).size()>0;
	if (hasOnTB) {
				
		// nullWhere collects one OR-joined comparison per evaluation time of every on-time
		// trigger, all inside one outer pair of parentheses.
		String nullWhere = "(";
		boolean firstNullWhere = true;
		for (Iterator i = ModelUtil.getAllOnTimeTriggers(mc).iterator(); i.hasNext(); ) {
			TriggerType tt = (TriggerType)i.next();
			
			String cmpVarBaseName = "Cmp" + NameUtils.capped(javaNameSpace.getTriggerJavaName(tt));
	
			int cmpFieldSuffixNumber = 1;		
			for (Iterator tti = tt.getEvaluationTime().iterator(); tti.hasNext(); ) {
				TimeIntervalsType tit = (TimeIntervalsType)tti.next();
				String cmpFieldForTB = "nextEvalTime" + cmpFieldSuffixNumber + "_" + cmpVarBaseName;
				cmpFieldSuffixNumber++;
				if (!firstNullWhere) {
					nullWhere += " OR ";
				}
				// The comparison is written with &lt; already escaped, because this string is
				// appended straight into the XML without going through escapeForXML. For a trigger
				// with capped name T and two intervals the result is ((o.nextEvalTime1_CmpT &lt;=
				// ?1) OR (o.nextEvalTime2_CmpT &lt;= ?1)). Every term shares the single long
				// parameter ?1.
				nullWhere += "(o."+cmpFieldForTB+" &lt;= ?1)";
				// After the first term, each following term is preceded by " OR ", so the clause
				// never starts with a stray OR.
				if (firstNullWhere) firstNullWhere=false;
			}
		}
		// Closes the parenthesis opened at the start. TEXT_119 then closes the outer WHERE group
		// after it.
		nullWhere +=")";
	stringBuffer.append(TEXT_116);
	stringBuffer.append(abstractSchemaName);
	stringBuffer.append(TEXT_117);
	stringBuffer.append(modelVersion);
	stringBuffer.append(TEXT_118);
	stringBuffer.append(nullWhere);
	stringBuffer.append(TEXT_119);
	}
	// The parent-finder section header is written even when no child has a qualifying event.
	stringBuffer.append(TEXT_120);

	// For each child context, adds finders on this bean that locate the parent from a child's
	// inbound event. getNoCorrelationMatches() is dereferenced for every child event, so it must
	// not be null.
	for (Iterator childI = mc.getMonitoringContext().iterator(); childI.hasNext(); ) {
		MonitoringContextType currChildMC = (MonitoringContextType)childI.next();
		
		for (Iterator cI = currChildMC.getInboundEvent().iterator(); cI.hasNext(); ) {
			InboundEventType iet = (InboundEventType)cI.next();
		
			if (iet.getNoCorrelationMatches().getValue() != 2) continue; // skip non-parent-finders
		
	    	// The name joins the child context name with the event name. Finders from different
	    	// children therefore do not collide with each other or with this bean's own findBy
	    	// names.
	    	String findByMethodName = "findBy" + javaNameSpace.getMonitoringContextJavaName(currChildMC) + javaNameSpace.getInboundEventJavaName(iet);	 	
	    	String mdExpression = ((iet.getCorrelationPredicate()!=null) ? iet.getCorrelationPredicate().getExpression() : null);
	 	
	    	// Create the Parent Finder EJBQL converter
	 		ParentFinderEJBQLExpressionConverter pfecc = null;
		 	try {
		 		// This converter is given both this context and the child context, so the
		 		// predicate can be turned into a query on the parent bean.
		 		pfecc = new ParentFinderEJBQLExpressionConverter(mdExpression, mc, currChildMC, javaNameSpace,dbPackage,modelVersion);
		 	} catch(Exception e) { // re-throw, wrapping checked exceptions
		 		if (logger.isLoggable(Level.SEVERE)) {
		 			logger.logp(Level.SEVERE,LOGGER_NAME,"","Error building EJB-QL for: "+mdExpression,e);
		 		}
		 		RuntimeException t = (e instanceof RuntimeException)?(RuntimeException)e:new RuntimeException(e);
		 		throw t;
		 	}
		 	
		    // convert() is called outside the try block, so its exceptions propagate without the
		    // SEVERE log entry that constructor failures get.
		    String pfc_ejbql = pfecc.convert();
		 	pfc_ejbql = NameUtils.escapeForXML(pfc_ejbql);
		 	
	stringBuffer.append(TEXT_121);
	stringBuffer.append(findByMethodName);
	stringBuffer.append(TEXT_122);
	
				List listOfJavaTypes = pfecc.getParameterJavaTypes();
				List listOfjavaCodeGeneration = pfecc.getParameterJavaGeneration();
				Iterator javaGenerationsIter = listOfjavaCodeGeneration.iterator();
				for (Iterator paramI = listOfJavaTypes.iterator(); paramI.hasNext(); ) {
					String paramJavaType = (String)paramI.next();
					String paramType = CmpTypes.getEJBQLTypeFromJavaType(paramJavaType);
					String javaGeneration = (String)javaGenerationsIter.next();
					if (CmpTypes.isXsType(paramJavaType)) {
						paramType = CmpTypes.getEJBQLTypeFromJavaType(
								CmpTypes.getJavaTypeFromXsType(paramJavaType));
					}
	stringBuffer.append(TEXT_123);
	stringBuffer.append(paramType);
	stringBuffer.append(TEXT_124);
	stringBuffer.append(javaGeneration);
	stringBuffer.append(TEXT_125);
					}
	stringBuffer.append(TEXT_126);
	stringBuffer.append(mdExpression);
	stringBuffer.append(TEXT_127);
	stringBuffer.append(pfc_ejbql);
	stringBuffer.append(TEXT_128);
		} // end for inbound events
	} // end for child contexts
	// Blank lines separate the parent finders from the child select queries.
	stringBuffer.append(TEXT_129);
	
	// Adds ejbSelectNonTerminated<Child> and ejbSelectAll<Child> for each child context. The path
	// IN(o.child<Child>) requires this bean to have a relationship field of that name.
	for (Iterator childI = mc.getMonitoringContext().iterator(); childI.hasNext(); ) { 
		MonitoringContextType currChildMC = (MonitoringContextType)childI.next();
	
		String childName = NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(currChildMC));
		String cmrField = "child" + childName;
	stringBuffer.append(TEXT_130);
	stringBuffer.append(childName);
	stringBuffer.append(TEXT_131);
	stringBuffer.append(abstractSchemaName);
	stringBuffer.append(TEXT_132);
	stringBuffer.append(cmrField);
	stringBuffer.append(TEXT_133);
	stringBuffer.append(childName);
	stringBuffer.append(TEXT_134);
	stringBuffer.append(abstractSchemaName);
	stringBuffer.append(TEXT_135);
	stringBuffer.append(cmrField);
	stringBuffer.append(TEXT_136);
	} 
	// Closes the <entity> element that TEXT_1 opened. The returned string has no trailing line
	// separator after it.
	stringBuffer.append(TEXT_137);
	return stringBuffer.toString();
  }
}
