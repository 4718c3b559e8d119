/*
 * Wraps a MetricType for the editor UI, reading properties straight from the model and writing
 * them as set commands. addListener attaches an adapter both to the metric and to its default
 * value's expression, and remembers the last one so expressions created later by the default-value
 * setters get it too. setType also clears the default value and any string-only attributes. The
 * default-value setters build the ValueSpecificationType and ExpressionSpecificationType chain on
 * demand, running each command as it is appended, then pass the whole CompoundCommand to insert.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;

public class MetricInfoModelAccessor extends NamedElementModelAccessor {

	public static final String COPYRIGHT = "Copyright Example Holdings 2006, 2011.";
	private MetricType model;
	/**
	 * Last adapter given to addListener; removeListener does not reset it.
	 */
	private Adapter sectionListener;

	public MetricInfoModelAccessor(MMEEditingDomain domain, NamedElementType model) {
		super(domain, model);
		this.model = (MetricType) model;
	}

	@Override
	public void addListener(Adapter adapter) {
		model.eAdapters().add(adapter);
		
		// The default value's expression is a separate EMF object that notifies only its own
		// adapters; the contains check stops a repeated addListener from attaching the adapter
		// twice.
		if(model.getDefaultValue() != null && model.getDefaultValue().getSingleValue() != null
				&& !model.getDefaultValue().getSingleValue().eAdapters().contains(adapter))
		{
			model.getDefaultValue().getSingleValue().eAdapters().add(adapter);
		}
		
		//must keep ref for setXXX commands
		sectionListener = adapter;
	}

	@Override
	public void removeListener(Adapter adapter) {
		model.eAdapters().remove(adapter);
		
		if(model.getDefaultValue() != null && model.getDefaultValue().getSingleValue() != null
				&& model.getDefaultValue().getSingleValue().eAdapters().contains(adapter)){
			model.getDefaultValue().getSingleValue().eAdapters().remove(adapter);
		}
	}

	public String getType() {
		// Gives the empty string, not null, when no type is set; otherwise only the QName's local
		// part, e.g. "string".
		String type = "";

		if (model.getType() != null)
			type = ((QName) model.getType()).getLocalPart();

		return type;
	}

	public void setType(String type) {
		CompoundCommand cc = new CompoundCommand();
		
		// Runs on its own, before and outside cc: if a value is not required the default is
		// removed, and if one is required an empty expression is kept.
		setDefaultValue(""); //by default clear the default value if the type changes
		// For type "integer" this gives the QName xsd:integer in that namespace.
		QName qname = new QName("http://www.w3.org/2001/XMLSchema-datatypes", type,
										"xsd");
		
		//we set a qname, not a string...
		Command c = getSetCommand(MmPackage.eINSTANCE.getBaseMetricType_Type(),
										   model, qname);
		cc.append(c);
		
		// The type command has only been appended, not run, so this reads the old type:
		// string-only attributes are cleared when the metric was a string before the change.
		if(model.getType() != null && ((QName) model.getType()).getLocalPart().equalsIgnoreCase("string")){
			if(model.getMaxStringLength()!=null){
				Command maxStringLengthCmd = getSetCommand(MmPackage.eINSTANCE.getMetricType_MaxStringLength(), model, null);
				cc.append(maxStringLengthCmd);
			}
			
			// The multibyte flag is cleared only if it was explicitly set.
			if(model.isSetIsMultiByte()){
				Command isMultiByteCmd = getSetCommand(MmPackage.eINSTANCE.getMetricType_IsMultiByte(), model, null);
				cc.append(isMultiByteCmd);
			}
		}
		
		execute(cc);
	}

	public String getMaxStringLength() {
		return (model.getMaxStringLength() == null) ? "" : model.getMaxStringLength().toString();
	}

	public void setMaxStringLength(String maxStringLength) {
		BigInteger bi = null;
		
		// Blank input becomes null, which clears the length; other input must parse as an integer
		// or BigInteger throws NumberFormatException, e.g. "40" is stored as 40.
		if(!maxStringLength.trim().equals("")){
			bi = new BigInteger(maxStringLength);
		}		
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getMetricType_MaxStringLength(), model, bi);
	}

	public boolean isMultiByte() {
		return model.isIsMultiByte();
	}

	public void setMultiByte(boolean isMultiByte) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getMetricType_IsMultiByte(),	model, new Boolean(isMultiByte));
	}

	public String getDefaultValue() {
		String defVal = "";
		if (model.getDefaultValue() != null) {
			ValueSpecificationType vs = model.getDefaultValue();
			if(vs.getSingleValue()!=null)
				defVal = vs.getSingleValue().getExpression();
		}
		// An expression that holds null is shown as "", just like a missing value specification.
		return (defVal == null ? "" : defVal);
	}

	public void setDefaultValue(String defaultValue) {
		CompoundCommand cc = new CompoundCommand();
		ValueSpecificationType vst = model.getDefaultValue();
		ExpressionSpecificationType est = null;
		
		//default value is cleared
		if(defaultValue.equals("") && !model.isValueRequired()){
			if(vst!=null){
				Command c = getSetCommand(MmPackage.eINSTANCE.getMetricType_DefaultValue(),
						   				  model, null);
				// appendAndExecute runs each command at once, so later steps see what earlier ones
				// built, e.g. vst is already attached to the metric when its single value is set.
				cc.appendAndExecute(c);
			}
		}else{
			if(vst == null){
				vst = MmFactory.eINSTANCE.createValueSpecificationType();
				Command c = getSetCommand(MmPackage.eINSTANCE.getMetricType_DefaultValue(),
										  model, vst);			
				cc.appendAndExecute(c);
			}
			
			est = vst.getSingleValue();
			if(est == null){
				est = MmFactory.eINSTANCE.createExpressionSpecificationType();
				// New expressions get the remembered listener so the section hears later edits to
				// their text.
				est.eAdapters().add(sectionListener);
				Command c2 = getSetCommand(MmPackage.eINSTANCE.getValueSpecificationType_SingleValue(),
										   vst, est);			
				cc.appendAndExecute(c2);
			}
			
			// Unchanged text adds no command to cc.
			if(!defaultValue.equals(est.getExpression())){
				Command c3 = getSetCommand(MmPackage.eINSTANCE.getExpressionSpecificationType_Expression(),
										   est, defaultValue);			
				cc.appendAndExecute(c3);
			}
			
		}
		
		insert(cc);
	}

	public boolean isValueRequired() {
		return model.isValueRequired();
	}

	public void setValueRequired(boolean val) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getMetricType_ValueRequired(), model, new Boolean(val));
	}
	
	
	public void setValueRequiredAndDefaultValueIfNecessary(boolean val) {
		CompoundCommand cc = new CompoundCommand();

		//first always set the value required property
		cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getMetricType_ValueRequired(), model, new Boolean(val)));
		
		// Turning the flag on with no default creates an empty-expression default that already
		// carries the listener; turning it off removes a default whose text is empty and keeps one
		// with text.
		if(val && model.getDefaultValue()==null){
			ValueSpecificationType vs = MmFactory.eINSTANCE.createValueSpecificationType();
			ExpressionSpecificationType es = MmFactory.eINSTANCE.createExpressionSpecificationType();
			es.eAdapters().add(sectionListener);
			es.setExpression("");
			vs.setSingleValue(es);
			cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getMetricType_DefaultValue(), model, vs));
			
		}else if((!val && model.getDefaultValue()!=null && getDefaultValue().equals(""))){
			// Builds and inserts its own compound command, separate from cc.
			setDefaultValue("");
		}
		
		insert(cc);
	}

	public boolean isSortable() {
		return model.isIsSortable();
	}

	public boolean isHideFromDashboards() {
		return model.isHideFromDashboards();
	}

	public void setSortable(boolean val) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getBaseMetricType_IsSortable(), model, new Boolean(val));
	}

	public void setHideFromDashoboard(boolean val) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getBaseMetricType_HideFromDashboards(), model, new Boolean(val));
	}

}
