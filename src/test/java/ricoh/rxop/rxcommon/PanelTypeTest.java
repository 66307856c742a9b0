/*
 * Checks PanelType.getPanelType. Known names, trimmed of surrounding spaces, return their
 * constants, and null or blank gives PANEL_UNKNOWN. An unseen name creates a new type once and
 * returns that same instance afterwards.
 */
package ricoh.rxop.rxcommon;

import static org.junit.Assert.*;

import org.junit.Test;

public class PanelTypeTest {

	@Test
	public void knownNamesMapToTheirPanelTypes() {
		assertSame(PanelType.LCD_2, PanelType.getPanelType("LCD2"));
		assertSame(PanelType.LCD_4, PanelType.getPanelType("LCD4"));
		assertSame(PanelType.HVGA, PanelType.getPanelType("HVGA"));
		assertSame(PanelType.WVGA, PanelType.getPanelType(" WVGA "));
		assertSame(PanelType.UWVGA, PanelType.getPanelType("UWVGA"));
		assertSame(PanelType.SVGA, PanelType.getPanelType("SVGA"));
		assertSame(PanelType.WSVGA, PanelType.getPanelType("WSVGA"));
		// The literal name UNKNOWN maps to PANEL_UNKNOWN, while toString of LCD_4 gives the
		// constant's name with underscore, not the parsed LCD4.
		assertSame(PanelType.PANEL_UNKNOWN, PanelType.getPanelType("UNKNOWN"));
		assertEquals("LCD_4", PanelType.LCD_4.toString());
	}

	@Test
	public void nullOrBlankIsUnknown() {
		assertSame(PanelType.PANEL_UNKNOWN, PanelType.getPanelType(null));
		assertSame(PanelType.PANEL_UNKNOWN, PanelType.getPanelType("  "));
	}

	@Test
	public void aNewNameIsKeptOnce() {
		PanelType xga = PanelType.getPanelType("XGA");
		assertEquals("XGA", xga.toString());
		assertSame(xga, PanelType.getPanelType("XGA"));
	}
}
