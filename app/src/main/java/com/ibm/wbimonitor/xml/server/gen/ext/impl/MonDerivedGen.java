/*
 * Writes a properties file about a monitoring model. For each non-KPI root context in which
 * BPELInfo finds a process, it adds numbered keys holding that process's name and version. It then
 * adds dashboard settings when the model has a dashboard option. Any failure surfaces as a
 * ServerGeneratorException.
 */
package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.util.BPELInfo;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * <p>This class generates properties derived from the monitoring model.</p> 
 * 
 */
public class MonDerivedGen {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011."; //$NON-NLS-1$
	
	public static final String PROCESS_TEMPLATE_VALID_FROM_KEY = "suspectedProcessTemplateValidFrom"; //$NON-NLS-1$
	public static final String PROCESS_TEMPLATE_NAME_KEY = "suspectedProcessTemplateName"; //$NON-NLS-1$
	public static final String GENERATE_DASHBOARDS = "generateDashboards"; //$NON-NLS-1$
	public static final String DASHBOARD_USER =  "dashboardUser"; //$NON-NLS-1$
	public static final String DASHBOARD_NAME = "dashboardName"; //$NON-NLS-1$

	
	private final OutputStream out;
	private final IServerGeneratorContext context;

	/**
	 * Create a new MonDerivedGen
	 * 
	 * @param out The output stream.
	 * @param context The generator context.
	 */
	public MonDerivedGen(OutputStream out, IServerGeneratorContext context) {
		this.out = out;
		this.context = context;
	}

	/**
	 * Generate the derived properties.
	 * @throws ServerGeneratorException Upon errors.
	 */
	public void generate() throws ServerGeneratorException {
		try {
			final MonitorType mm = ModelUtil.getMonitor(context.getModelResource());
			// Each entry is a pair, with the name at index 0 and the version at index 1, kept in
			// root-context order so that the numbering below follows that order.
			final List<String[]> processTemplateInfos = new ArrayList<String[]>();
			final List<ContextType> rootContexts = ModelUtil.getAllRootContexts(mm);
			for (final ContextType rootContext : rootContexts) {
				//only handle monitoring contexts.
				if (rootContext instanceof KPIContextType)
					continue;
				BPELInfo info;
				try {
					// Every non-KPI root is cast to MonitoringContextType. A failed cast or any
					// error from BPELInfo is caught and rethrown wrapped, so one bad context stops
					// the whole generation.
					info = new BPELInfo((MonitoringContextType)rootContext, context.getMonitoringModelInfo());
					// Contexts with no process found add nothing, which keeps the numbered keys
					// contiguous.
					if (!info.foundBPEL())
						continue;
					processTemplateInfos.add(new String[]{info.getBPELName(), info.getBPELVersion()});
				} catch (final Exception e) {
					throw new ServerGeneratorException(e);
				}
			}
			final Properties content = new Properties();
			// Numbering starts at 1. For two processes the keys are suspectedProcessTemplateName_1
			// and suspectedProcessTemplateValidFrom_1, then the same two with _2.
			int count = 1;
			for (final String[] processTemplateInfo : processTemplateInfos) {
 				final String processTemplateID = processTemplateInfo[0];
				final String processTemplateValidFrom= processTemplateInfo[1];
				content.setProperty(PROCESS_TEMPLATE_NAME_KEY + "_" + count, processTemplateID); //$NON-NLS-1$
				content.setProperty(PROCESS_TEMPLATE_VALID_FROM_KEY + "_" + count, processTemplateValidFrom); //$NON-NLS-1$
				count++;
			}
			// Dashboard keys appear only when a dashboard option exists. Name and user are each
			// skipped when null, but generateDashboards is then always written as yes or no.
			if (mm.getDashboardOption() != null) {
				if (mm.getDashboardOption().getName() != null) {
					content.setProperty(DASHBOARD_NAME, mm.getDashboardOption().getName());
				}
				if (mm.getDashboardOption().getUser() != null) {
				   content.setProperty(DASHBOARD_USER, mm.getDashboardOption().getUser());
				}
				if (mm.getDashboardOption().isEnabled()) {
		          content.setProperty(GENERATE_DASHBOARDS, "yes");
				} else {
			      content.setProperty(GENERATE_DASHBOARDS, "no");					
				}
			}
			// Properties.store writes the comment and a timestamp header before the entries, and
			// leaves the stream open.
			content.store(out, "information derived from MM"); //$NON-NLS-1$
		} catch (IOException e) {
			throw new ServerGeneratorException(e);
		}
	}

}
