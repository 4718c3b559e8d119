/*
 * Emits a fixed block of Java import statements for a generated KPI EJB bean class. The block does
 * not depend on the generator context or the contributor, so every call returns the same text. The
 * imports name the logging, EJB, Common Base Event, runtime and expression types that the bean's
 * other generated sections refer to.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

public class KPIEJBBeanImportsTemplate extends
        com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate {
	/**
	 * The line separator comes from the JVM's system property, so the generated source uses the
	 * line endings of the platform that runs the generator.
	 */
	protected final String NL = System.getProperties().getProperty("line.separator");
	protected final String TEXT_1 = " " + NL;
	/**
	 * Ends without a trailing separator; the template that includes this block supplies whatever
	 * follows the last import.
	 */
	protected final String TEXT_2 = NL + "import java.rmi.RemoteException;" + NL
			+ "import java.util.ArrayList;" + NL + "import java.util.List;" + NL
			+ "import java.math.BigDecimal;" + NL + "import java.math.BigInteger;" + NL
			+ "import java.util.logging.Logger;" + NL + NL
			+ "import javax.ejb.CreateException;" + NL + "import javax.ejb.EJBException;" + NL
			+ NL
			+ "import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;" + NL + NL
			+ "import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;" + NL
			+ "import com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext;" + NL
			+ "import com.ibm.wbimonitor.observationmgr.runtime.Consts;" + NL
			+ "import com.ibm.wbimonitor.observationmgr.runtime.Config;" + NL
			+ "import com.ibm.wbimonitor.observationmgr.runtime.ConfigFactory;" + NL
			+ "import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;" + NL
			+ "import com.ibm.wbimonitor.observationmgr.runtime.RuntimeBundleKeys;" + NL
			+ "import com.ibm.wbimonitor.repository.kpi.KpiBean;" + NL
			+ "import com.ibm.wbimonitor.xml.server.gen.exp.*;" + NL
			+ "import com.ibm.websphere.logging.WsLevel;";

	public KPIEJBBeanImportsTemplate(
	        com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext generatorContext,
	        com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor contributor) {
		super(generatorContext, contributor);
	}

	public KPIEJBBeanImportsTemplate(
	        com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext generatorContext) {
		// The contributor is passed as null when only a context is given.
		this(generatorContext, null);
	}

	/**
	 * Joins the leading space-and-newline prefix and the import block, with no per-call input.
	 */
	public String generate() {
		StringBuffer stringBuffer = new StringBuffer();
		
		stringBuffer.append(TEXT_1);
		stringBuffer.append(TEXT_2);
		return stringBuffer.toString();
	}
}
