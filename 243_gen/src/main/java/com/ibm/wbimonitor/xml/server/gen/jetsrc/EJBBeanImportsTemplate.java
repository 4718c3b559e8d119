/*
 * Produces a fixed block of Java import statements for generated EJB bean source, framed by a
 * one-space opening line and a closing line separator. The output never depends on the model or
 * the generator context; only the line separator of the generating JVM varies.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

public class EJBBeanImportsTemplate extends com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate {

	/**
	 * Read once per instance from the line.separator system property, so generated text uses the
	 * line endings of the machine running the generator.
	 */
	protected final String NL = java.lang.System.getProperties().getProperty("line.separator");
	/**
	 * A single space followed by a line separator, emitted before the import block.
	 */
	protected final String OPENING_SPACE_LINE = new StringBuffer(" ").append(NL).toString();
	/**
	 * Begins with two separators, so the first import follows a blank line, and blank lines
	 * separate the import groups.
	 */
	protected final String IMPORT_BLOCK = new StringBuffer(NL).append(NL).append("import java.rmi.RemoteException;").append(NL).append("import java.util.ArrayList;").append(NL).append("import java.util.Collection;").append(NL).append("import java.util.Iterator;").append(NL).append("import java.util.List;").append(NL).append("import java.util.logging.Logger;").append(NL).append(NL).append("import javax.ejb.EJBException;").append(NL).append(NL).append("import com.ibm.wbimonitor.observationmgr.exception.MapExecutionException;").append(NL).append("import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;").append(NL).append("import com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext;").append(NL).append("import com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContextInterface;").append(NL).append("import com.ibm.wbimonitor.observationmgr.runtime.Config;").append(NL).append("import com.ibm.wbimonitor.observationmgr.runtime.ConfigFactory;").append(NL).append("import com.ibm.wbimonitor.observationmgr.runtime.Consts;").append(NL).append("import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;").append(NL).append("import com.ibm.wbimonitor.observationmgr.runtime.RuntimeBundleKeys;").append(NL).append("import com.ibm.websphere.logging.WsLevel;").append(NL).append(NL).append("import javax.ejb.FinderException;").append(NL).append(NL).append("import com.ibm.wbimonitor.observationmgr.exception.TimeSynchronizationException;").append(NL).append("import com.ibm.wbimonitor.util.StringUtil;").append(NL).append("import com.ibm.websphere.logging.WsLevel;").append(NL).append("import com.ibm.wbimonitor.xml.server.gen.exp.*;").append(NL).append(NL).append("import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;").append(NL).toString();
	protected final String CLOSING_NEWLINE = NL;

	/**
	 * The contributor is handed unchanged to the superclass.
	 */
	public EJBBeanImportsTemplate(com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext generatorContext, com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor contributor) {
		super(generatorContext, contributor);
	}

	/**
	 * Delegates with a null contributor.
	 */
	public EJBBeanImportsTemplate(com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}

	/**
	 * Concatenates the three constant fragments in order, so every call on one instance returns an
	 * identical string.
	 */
	public String generate() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(OPENING_SPACE_LINE);
		stringBuffer.append(IMPORT_BLOCK);
		stringBuffer.append(CLOSING_NEWLINE);
		return stringBuffer.toString();
	}

}
