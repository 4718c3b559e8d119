package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The model editor's event creation time section describes itself for an inbound event, a
 * monitoring context and a KPI context, as its sibling quality of service sections do.
 */
class CreationTimeQoSPropertySectionTest {

	@Test
	void describesTheCreationTimeOfEachElementType() {
		for (int elementType : new int[] { 5, 13, 16 }) {
			assertEquals("Specify the event creation time.", new CreationTimeQoSPropertySection(null, elementType).getDescription());
		}
	}
}
