package com.ibm.wbimonitor.migration.modelmerge.main;

import com.ibm.wbimonitor.migration.modelmerge.mappermodel.Messages;
import com.ibm.wbimonitor.migration.modelmerge.mappermodel.SkippedBM;
import com.ibm.wbimonitor.migration.modelmerge.merger.MonitorModelMerger;
import com.ibm.wbimonitor.migration.modelmerge.merger.MonitorModelWriter;
import com.ibm.wbimonitor.migration.modelmerge.metamodel.ProcessTemplate;

import java.io.File;
import java.util.List;
import java.util.logging.Logger;

/**
 * Maps the process templates of the workflow system, with their business measures, to one
 * monitor model and writes it.
 */
public class ModelMerge {

	private static final Logger logger = Logger.getLogger(ModelMerge.class.getName());

	/**
	 * @param modelName the monitor model's name
	 * @param mmFile the .mm file written
	 * @return the SkippedBM objects of the business measures left out
	 */
	public static List merge(ProcessTemplate[] templates, String modelName, File mmFile) throws Exception {
		MonitorModelWriter writer = new MonitorModelWriter(modelName);
		MonitorModelMerger merger = new MonitorModelMerger(writer.getDocument(), writer.getDetailsModel());
		for (int i = 0; i < templates.length; i++) {
			merger.merge(templates[i]);
		}
		List skipped = merger.getSkippedBMs();
		for (int i = 0; i < skipped.size(); i++) {
			SkippedBM skippedBM = (SkippedBM) skipped.get(i);
			logger.warning(Messages.getString("ModelMerge.Skipped") + skippedBM.getProcessName() + "/" //$NON-NLS-1$ //$NON-NLS-2$
					+ skippedBM.getBmName() + ": " + skippedBM.getCause()); //$NON-NLS-1$
		}
		writer.write(mmFile);
		return skipped;
	}
}
