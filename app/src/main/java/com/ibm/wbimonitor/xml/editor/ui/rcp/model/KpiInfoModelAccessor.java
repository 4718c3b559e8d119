package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.edit.command.SetCommand;

public class KpiInfoModelAccessor extends NamedElementModelAccessor {

	public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2011.";

	private Adapter sectionListener;

	private KPIType model;

	public KpiInfoModelAccessor(MMEEditingDomain editingDomain,
			NamedElementType modelSection) {
		super(editingDomain, modelSection);
		// The constructor casts the section, so modelSection must be a KPIType or a
		// ClassCastException is thrown.
		model = (KPIType) modelSection;
	}

	@Override
	public void addListener(Adapter listener) {
		
		// Attaches the adapter to the KPI element itself, so it is notified when these settings
		// change, and remembers the most recently added adapter.
		model.eAdapters().add(listener);
		sectionListener = listener;
	}

	@Override
	public void removeListener(Adapter listener) {
		model.eAdapters().remove(listener);
	}

	public String getType() {
		Object o = model.getType();

		if (o != null) {
			// The stored type is a QName; only its local part is returned, so an unset type reads
			// as "".
			return ((QName) o).getLocalPart();
		}
		return "";
	}

	public void setType(String type) {
		
		CompoundCommand cc = new CompoundCommand();
		
		// For example, setType("decimal") stores a QName with local part "decimal" under the xsd
		// prefix, and getType then returns "decimal".
		QName qname = new QName("http://www.w3.org/2001/XMLSchema-datatypes",type,"xsd");
		
		cc.append(getSetCommand(MmPackage.eINSTANCE.getKPIType_Type(), model,
				qname));
		execute(cc);
	}
	
	
	public void setEnableKpiHistory(boolean enabled) 
	{
		CompoundCommand cc = new CompoundCommand();
		cc.append(getSetCommand(MmPackage.eINSTANCE.getKPIType_EnableKpiHistory(),model,new Boolean(enabled)));
		execute(cc);
	}
	public boolean getEnableKpiHistory()
	{
		return model.isEnableKpiHistory();
	}
	
	public void setHideFromDashboards(boolean enabled) 
	{
		CompoundCommand cc = new CompoundCommand();
		cc.append(getSetCommand(MmPackage.eINSTANCE.getKPIType_HideFromDashboards(),model,new Boolean(enabled)));
		execute(cc);
	}
	public boolean getHideFromDashboards()
	{
		return model.isHideFromDashboards();
	}
	
	public void setCurrency(String currency)
	{
		CompoundCommand cc = new CompoundCommand();
		// A null or empty string removes the currency instead of storing an empty value.
		if ((currency != null) && (!"".equals(currency))) {
			cc.append(getSetCommand(MmPackage.eINSTANCE.getKPIType_Currency(),
					model, currency));
		} else {
			// If a null string or empty string is specified, unset the
			// currency
			cc.append(getSetCommand(MmPackage.eINSTANCE.getKPIType_Currency(),
					model, SetCommand.UNSET_VALUE));
		}
		execute(cc);
	}
	
	public String getCurrency()
	{
		return model.getCurrency();
	}
	
	public void setDecimalPrecision(int precision)
	{
		CompoundCommand cc = new CompoundCommand();
		// -1 unsets the precision, matching getDecimalPrecision, which returns -1 when none is
		// stored; for example, 2 is stored as BigInteger 2.
		if (precision == -1) {
			cc
					.append(getSetCommand(
							MmPackage.eINSTANCE.getKPIType_DecimalPrecision(),
							model, SetCommand.UNSET_VALUE));
		} else {
			cc.append(getSetCommand(MmPackage.eINSTANCE
					.getKPIType_DecimalPrecision(), model, BigInteger
					.valueOf(precision)));
		}
		execute(cc);
	}
	public int getDecimalPrecision()
	{
		if (model.getDecimalPrecision() != null) {
			return model.getDecimalPrecision().intValue();
		}
		return -1;
	}
	
	public void unsetShowAsPercent()
	{
		CompoundCommand cc = new CompoundCommand();

		// Removes the attribute instead of storing false.
		cc.append(getSetCommand(MmPackage.eINSTANCE.getKPIType_ShowPercent(),
				model, SetCommand.UNSET_VALUE));
		execute(cc);
	}
	
	public void setShowAsPercent(boolean showAsPercent)
	{
		CompoundCommand cc = new CompoundCommand();
		cc.append(getSetCommand(MmPackage.eINSTANCE.getKPIType_ShowPercent(),
				model, new Boolean(showAsPercent)));
		execute(cc);
	}
	public boolean getShowAsPercent()
	{
		return model.isShowPercent();
	}

}
