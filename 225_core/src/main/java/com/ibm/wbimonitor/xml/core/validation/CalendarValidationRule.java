/*
 * Validation rule that warns when a KPI's date-time metric filter uses a month-, quarter- or
 * year-based period while the configured calendar is not Gregorian. It accepts existing files with
 * the mm extension, maps each file to its model group and walks the monitor, KPI model, KPI
 * contexts and KPIs down to each aggregated definition's date-time filter. The calendar type comes
 * from the "calendarType" preference of one of two bundles: the WID bundle if the product bundle
 * is installed, otherwise the monitor editor bundle. When no such preference can be read, the
 * calendar is taken as Gregorian and nothing is checked.
 */
package com.ibm.wbimonitor.xml.core.validation;

import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.core.ModelManager;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRepeatingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRollingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIDateTimeMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.RepeatingPeriodTypeType;
import com.ibm.wbimonitor.xml.model.mm.RollingPeriodTypeType;
import com.ibm.wbimonitor.xml.validator.framework.ValidationReporter;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.Bundle;

public class CalendarValidationRule implements IValidationRule, IModelGroupValidator {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2010."; //$NON-NLS-1$

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.core.validation.IValidationRule#accept(org.eclipse.core.resources.IFile)
     */
    public boolean accept(IFile file) {
        // The extension is compared ignoring case, so "MM" is accepted; a file with no extension
        // gives null here, and equalsIgnoreCase(null) is false.
        if (file != null && "mm".equalsIgnoreCase(file.getFileExtension()) //$NON-NLS-1$
                    && file.exists()) {
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.core.validation.IValidationRule#validate(org.eclipse.core.resources.IFile, com.ibm.wbimonitor.xml.validator.framework.ValidationReporter, org.eclipse.core.runtime.IProgressMonitor)
     */
    public boolean validate(IFile file, ValidationReporter errorReporter, IProgressMonitor monitor) {

        // The file is turned into its model group, and the checking is left to the model-group
        // overload.
        ModelGroup modelGroup = ModelManager.getSaxInstance().getModelGroupByMMFile(file, false);
        return validate(modelGroup, errorReporter, monitor);
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.core.validation.IModelGroupValidator#validate(com.ibm.wbimonitor.xml.core.ModelGroup, com.ibm.wbimonitor.xml.validator.framework.ValidationReporter, org.eclipse.core.runtime.IProgressMonitor)
     */
    public boolean validate(ModelGroup modelGroup, ValidationReporter errorReporter, IProgressMonitor monitor) {
        // Turns false at the first warning, but the loops keep going so that each offending KPI
        // gets its own warning.
        boolean isValid = true;
        // only a non-gregorian calendar restricts the period types, so validate only then
        if (!isGregorianCalendar()) {
            MonitorType mmMonitor = modelGroup.getMonitorType();
            // A model group with no monitor model has nothing to check and counts as valid.
            if (mmMonitor == null) {
                return true;
            }
            KPIModelType kpiModel = mmMonitor.getKpiModel();
            if (kpiModel == null) {
                // no kpi model, just return.
                return true;
            }
            // The lists are untyped, so each element is cast as it is read.
            List kpiContexts = kpiModel.getKpiContext();
            for (int i=0; i< kpiContexts.size(); i++) {
                KPIContextType kpiContext = (KPIContextType)kpiContexts.get(i);
                List kpis = kpiContext.getKpi();
                for (int j=0; j<kpis.size(); j++) {
                    KPIType kpi = (KPIType)kpis.get(j);
                    if (kpi.getAggregatedDefinition() != null) {
                        KPIDateTimeMetricFilterRefType metricFilter = kpi.getAggregatedDefinition().getDateTimeMetricFilter();
                        if (metricFilter != null) {
                            // The repeating period is checked before the rolling one; if a filter
                            // has both, only the repeating period is checked.
                            if (metricFilter.getRepeatingPeriod() != null) {
                                DateTimeDimensionRepeatingPeriodType repeatPeriod = metricFilter.getRepeatingPeriod();
                                RepeatingPeriodTypeType repeatPeriodType = repeatPeriod.getPeriodType();
                                // Only monthly, quarterly and yearly repeating periods are
                                // flagged; any other period type passes.
                                if ((repeatPeriodType != null) && (RepeatingPeriodTypeType.MONTHLY_LITERAL.equals(repeatPeriodType) || RepeatingPeriodTypeType.QUARTERLY_LITERAL.equals(repeatPeriodType) || RepeatingPeriodTypeType.YEARLY_LITERAL.equals(repeatPeriodType))) {
                                    // this is not a valid period for non-gregorian calendar region, report a warning
                                    errorReporter.report(ValidationReporter.Severity.Warning, Messages.getString("Validation.Calendar.RepeatingPeriod", new Object[0]), //$NON-NLS-1$
                                            modelGroup.getMMFile(),
                                            repeatPeriod,
                                            MmPackage.eINSTANCE.getDateTimeDimensionRepeatingPeriodType_PeriodType());
                                    isValid = false;
                                }
                            } else if (metricFilter.getRollingPeriod() != null) {
                                DateTimeDimensionRollingPeriodType rollingPeriod = metricFilter.getRollingPeriod();
                                RollingPeriodTypeType rollingPeriodType = rollingPeriod.getPeriodType();
                                // For rolling periods, only months and years are flagged.
                                if ((rollingPeriodType != null) && (RollingPeriodTypeType.MONTHS_LITERAL.equals(rollingPeriodType) || RollingPeriodTypeType.YEARS_LITERAL.equals(rollingPeriodType))) {
                                    // this is not a valid period for non-gregorian calendar region, report a warning
                                    errorReporter.report(ValidationReporter.Severity.Warning, Messages.getString("Validation.Calendar.RollingPeriod", new Object[0]), //$NON-NLS-1$
                                            modelGroup.getMMFile(),
                                            rollingPeriod,
                                            MmPackage.eINSTANCE.getDateTimeDimensionRollingPeriodType_PeriodType());
                                    isValid = false;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports one unit of work, however many KPIs were visited.
        monitor.worked(1);
        monitor.done();
        return isValid;
    }

    // check whether the Calendar Type in WID or WM preference page is Gregorian or not
    public static boolean isGregorianCalendar() {
        // initialize the return to "gregorian"
        String calendarType = "@calendar=gregorian"; //$NON-NLS-1$
        // check whether WID is installed or not firstly
        if (hasWID()) {
            // The WID preference is read only if this bundle is present; otherwise calendarType
            // keeps its Gregorian default.
            Bundle bundle2 = Platform.getBundle("com.ibm.wbit.visual.utils"); //$NON-NLS-1$
            if (bundle2!=null) {
                // Reads the instance-scope preferences stored under the bundle's symbolic name.
                IPreferenceStore prefStore = new ScopedPreferenceStore(new InstanceScope(), "com.ibm.wbit.visual.utils"); //$NON-NLS-1$
                if(prefStore!=null) {
                    calendarType = prefStore.getString("calendarType"); //$NON-NLS-1$
                    // A null preference value is treated as Gregorian.
                    if (calendarType == null) {
                        return true;
                    }
                }
            }
            // The comparison is exact and case-sensitive, so any other stored value, such as
            // "@calendar=japanese", means non-Gregorian.
            return "@calendar=gregorian".equals(calendarType); //$NON-NLS-1$
        } else {
            // WID is not installed, get the preference value from WM editor bundle
            Bundle bundle2 = Platform.getBundle("com.ibm.wbimonitor.xml.editor"); //$NON-NLS-1$
            if (bundle2!=null) {
                // Same lookup as the WID branch, but under the monitor editor bundle's preference
                // node.
                IPreferenceStore prefStore = new ScopedPreferenceStore(new InstanceScope(), "com.ibm.wbimonitor.xml.editor"); //$NON-NLS-1$
                if(prefStore!=null) {
                    calendarType = prefStore.getString("calendarType"); //$NON-NLS-1$
                    if (calendarType == null) {
                        return true;
                    }
                }
            }
            // As in the WID branch, only the exact Gregorian value returns true.
            return "@calendar=gregorian".equals(calendarType); //$NON-NLS-1$
        }

    }

    public static boolean hasWID() {
        // WID counts as installed exactly when this product bundle can be found in the platform.
        Bundle widBundle = Platform.getBundle("com.ibm.wbit.product"); //$NON-NLS-1$
        if (widBundle != null) {
            return true;
        }
        return false;
    }
}
