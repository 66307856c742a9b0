/*
 * Exercises DeviceInfoList from file, stream and reader. The sample gives equal lists either way,
 * unknown type, arch and panel fall back to unknown constants, and broken XML raises IOException.
 * XPathHelper resolves paths, attributes, text, descendants and positions on a kXML document.
 */
package ricoh.rxop.rxcommon;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.List;

import org.junit.Test;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Document;
import org.kxml2.kdom.Element;

public class DeviceInfoListTest {

	/**
	 * Relative path, so tests must run from the project root.
	 */
	private static final File SAMPLE = new File("example/devicelist.xml");

	@Test
	public void readsTheSampleFromFileStreamAndReader() throws Exception {
		DeviceInfoList list = new DeviceInfoList(SAMPLE);
		assertEquals("Office fleet", list.getTitle());
		assertEquals(7, list.getVersion());
		List devices = list.getDevices();
		assertEquals(2, devices.size());
		assertEquals(1, list.getOptionDevices().size());

		DeviceInfo mfp = (DeviceInfo) devices.get(0);
		assertEquals(101, mfp.getID());
		assertEquals("0A1B", mfp.getHexCode());
		assertEquals("Model 4000", mfp.getNamesEXP());
		assertEquals("Model 4000J", mfp.getNamesDOM());
		assertEquals("4.2", mfp.getSdkjVer().toString());
		assertSame(DevType.MFP, mfp.getDevType());
		assertSame(DevArch.x86, mfp.getArch());
		assertEquals("Falcon", mfp.getDevelName());
		assertEquals("40", mfp.getPrintSpeed());
		assertSame(PanelType.WVGA, mfp.getPanelType());
		assertEquals("m-7", mfp.getModuleID());
		// toString joins id, hex code, names, SDK/J version, type, arch, devel name and panel,
		// leaving out print speed and module ID.
		assertEquals("101: 0A1B, Model 4000, Model 4000J, 4.2, MFP, x86, Falcon, WVGA", mfp.toString());

		DeviceInfo lp = (DeviceInfo) devices.get(1);
		assertSame(DevType.LP, lp.getDevType());
		assertSame(DevArch.MIPS, lp.getArch());
		assertSame(PanelType.LCD_4, lp.getPanelType());
		assertEquals("", lp.getModuleID());
		assertFalse(mfp.equals(lp));

		DeviceInfo option = (DeviceInfo) list.getOptionDevices().get(0);
		assertEquals(501, option.getID());
		// SdkjVer interns by string, so equal versions share one instance and different ones never
		// do.
		assertSame(mfp.getSdkjVer(), option.getSdkjVer());
		assertNotSame(mfp.getSdkjVer(), lp.getSdkjVer());

		InputStream in = new FileInputStream(SAMPLE);
		DeviceInfoList fromStream = new DeviceInfoList(in);
		// List equality compares elements with DeviceInfo.equals, in order.
		assertEquals(devices, fromStream.getDevices());
		assertEquals(list.getOptionDevices(), fromStream.getOptionDevices());
	}

	@Test
	public void unknownTypeAndArchReadAsUnknown() throws Exception {
		// Type PC and arch ARM are not known names and panel is empty, so each maps to its unknown
		// constant.
		DeviceInfoList list = new DeviceInfoList(new StringReader("<devicelist>"
				+ "<header><title>T</title><version>1</version></header>"
				+ "<devices><device id=\"1\" hexcode=\"01\" names_exp=\"\" names_dom=\"D\" sdkj=\"9\""
				+ " type=\"PC\" arch=\"ARM\" devel=\"d\" speed=\"1\" panel=\"\"/></devices>"
				+ "<options/></devicelist>"));
		DeviceInfo device = (DeviceInfo) list.getDevices().get(0);
		assertSame(DevType.UNKNOWN, device.getDevType());
		assertSame(DevArch.ARCH_UNKNOWN, device.getArch());
		assertSame(PanelType.PANEL_UNKNOWN, device.getPanelType());
		assertTrue(list.getOptionDevices().isEmpty());
	}

	@Test(expected = IOException.class)
	public void brokenXmlGivesIOException() throws Exception {
		// The document ends inside header, so parsing fails.
		new DeviceInfoList(new StringReader("<devicelist><header>"));
	}

	@Test
	public void xpathHelperSelectsByPathAttributeTextDescendantAndIndex() throws Exception {
		KXmlParser parser = new KXmlParser();
		parser.setInput(new StringReader("<a><b x=\"1\">one<i>!</i></b><b x=\"2\"><c>deep</c></b></a>"));
		Document doc = new Document();
		doc.parse(parser);
		XPathHelper xph = new XPathBuilder(null).newInstance().newXPath();

		// With 4 the result is used as an Element and with 3 as a NodeListWrapper; two-argument
		// calls give strings.
		Element a = (Element) xph.evaluate("/a", doc, 4);
		assertEquals("a", a.getName());
		assertEquals(2, ((NodeListWrapper) xph.evaluate("/a/b", doc, 3)).getLength());
		assertEquals("1", xph.evaluate("b/@x", a));
		// Both forms give the concatenated text of the first b, including its child i.
		assertEquals("one!", xph.evaluate("b/text()", a));
		assertEquals("one!", xph.evaluate("b", a));
		Element second = (Element) xph.evaluate("b[2]", a, 4);
		assertEquals("2", xph.evaluate("@x", second));
		assertEquals("deep", xph.evaluate("//c/text()", doc));
		// A path starting with / is resolved from the document root even when the context is the
		// second b.
		assertEquals("deep", xph.evaluate("/a/b//c/text()", second));
	}
}
