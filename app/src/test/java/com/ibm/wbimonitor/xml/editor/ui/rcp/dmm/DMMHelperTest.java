/*
 * DMMHelper.setMetricValueForDimLevel is called on two metrics, and the test checks the
 * default-value expression it writes: '' for a string metric loaded from XML and 0 for an integer
 * metric built in memory. The two metrics name their type differently, one in the XML Schema
 * namespace and one in the XMLSchema-datatypes namespace with prefix xsd, and both must get a
 * default.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceFactoryImpl;

/** A metric chosen as a dimension level gets a default value for its built-in type. */
class DMMHelperTest {

	@Test
	void aLevelMetricGetsADefaultWhetherReadFromAFileOrTypedInTheEditor() throws Exception {
		String model = "<mm:monitor xmlns:mm=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm\""
				+ " xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" id=\"Dock\" displayName=\"Dock\">"
				+ "<monitorDetailsModel id=\"MDM\" displayName=\"MDM\"><monitoringContext id=\"Dock_MC\" displayName=\"Dock MC\">"
				+ "<metric id=\"Berth\" displayName=\"Berth\" type=\"xs:string\"/></monitoringContext></monitorDetailsModel></mm:monitor>";
		// Touching eINSTANCE registers the model package before the load, so the parser can
		// resolve the mm namespace.
		MmPackage.eINSTANCE.getNsURI();
		// The URI only names the resource; its content comes from the stream passed to load.
		Resource resource = new MmResourceFactoryImpl().createResource(URI.createURI("Dock.mm"));
		resource.load(new ByteArrayInputStream(model.getBytes(StandardCharsets.UTF_8)), null);
		MetricType fromFile = (MetricType) ((DocumentRoot) resource.getContents().get(0)).getMonitor()
				.getMonitorDetailsModel().getMonitoringContext().get(0).getMetric().get(0);
		DMMHelper.setMetricValueForDimLevel(fromFile);
		assertEquals("''", fromFile.getDefaultValue().getSingleValue().getExpression());

		MetricType typedInEditor = MmFactory.eINSTANCE.createMetricType();
		// The QName arguments are namespace, local name and prefix, the form the editor produces
		// when a type is picked there.
		typedInEditor.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "integer", "xsd"));
		DMMHelper.setMetricValueForDimLevel(typedInEditor);
		assertEquals("0", typedInEditor.getDefaultValue().getSingleValue().getExpression());
	}
}
