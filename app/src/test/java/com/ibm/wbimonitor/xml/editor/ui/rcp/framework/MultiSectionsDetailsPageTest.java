package com.ibm.wbimonitor.xml.editor.ui.rcp.framework;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi.KpiDetailsPage;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;

/**
 * The model editor registers a details page for each kind of element and disposes them all when
 * it closes; a page that never showed an element has no sections, and closing the editor disposes it
 * without error.
 */
public class MultiSectionsDetailsPageTest {

	@Test
	public void aPageNeverShownIsDisposedWithTheEditor() {
		assertDoesNotThrow(() -> new KpiDetailsPage(null).dispose());
	}

	@Test
	public void aRangeNoLongerInAKpiShowsNothing() {
		KpiDetailsPage page = new KpiDetailsPage(null);
		page.setInput(MmFactory.eINSTANCE.createRangeType());
		assertDoesNotThrow(page::refresh);
	}
}
