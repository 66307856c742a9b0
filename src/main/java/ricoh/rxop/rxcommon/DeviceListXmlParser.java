package ricoh.rxop.rxcommon;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Document;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParserException;

final class DeviceListXmlParser
{
	private int version;
	private String title;

	private ArrayList devices;
	private ArrayList optionDevices;

	DeviceListXmlParser(File file) throws IOException
	{
		this(new FileReader(file));
	}

	DeviceListXmlParser(InputStream inputStream) throws IOException
	{
		this(new InputStreamReader(inputStream));
	}

	DeviceListXmlParser(Reader reader) throws IOException
	{
		devices = new ArrayList();
		optionDevices = new ArrayList();

		KXmlParser xpp = new KXmlParser();
		Document doc = new Document();

		XPathHelper xph = new XPathBuilder(this).newInstance().newXPath();
		try
		{
			xpp.setInput(reader);
			doc.parse(xpp);

			// return type 4 selects a single node
			readHeader(xph, (Node)xph.evaluate(lookupStrings[15], doc, 4));

			devices = readDevices(xph, (Node)xph.evaluate(lookupStrings[10], doc, 4));
			optionDevices = readDevices(xph, (Node)xph.evaluate(lookupStrings[11], doc, 4));
		}
		catch(XmlPullParserException e)
		{
			throw new IOException(e.getMessage());
		}
		catch(XPathException e)
		{
			throw new IOException(e.getMessage());
		}
		finally
		{
			if (reader != null) try
			{
				reader.close();
			}
			catch (IOException ignored) {}
		}
	}

	private void readHeader(XPathHelper xph, Node node) throws XPathException
	{
		title = xph.evaluate(lookupStrings[14], node);
		version = Integer.parseInt(xph.evaluate(lookupStrings[9], node));
	}

	private ArrayList readDevices(XPathHelper xph, Node node) throws XPathException
	{
		ArrayList devs = new ArrayList();

		// return type 3 selects a node list
		NodeListWrapper nodeList = (NodeListWrapper)xph.evaluate(lookupStrings[5], node, 3);

		for (int i = 0; i < nodeList.getLength(); i++)
		{
			Node node1 = (Node)nodeList.item(i);
			try
			{
				devs.add(readDevice(xph, node1));
			}
			catch (XPathException e)
			{
				throw e;
			}
		}
		devs.trimToSize();

		return devs;
	}

	private DeviceInfo readDevice(XPathHelper xph, Node node) throws XPathException
	{
		int devId = Integer.parseInt(xph.evaluate(lookupStrings[16], node));
		String uniqKey = xph.evaluate(lookupStrings[12], node);
		String expUrl = xph.evaluate(lookupStrings[1], node);
		String domUrl = xph.evaluate(lookupStrings[0], node);
		String sdkjVer = xph.evaluate(lookupStrings[13], node);
		String devType = xph.evaluate(lookupStrings[4], node);
		String devArch = xph.evaluate(lookupStrings[7], node);
		String prtSpd = xph.evaluate(lookupStrings[3], node);
		String enabled = xph.evaluate(lookupStrings[2], node);
		String pnls = xph.evaluate(lookupStrings[6], node);
		String lbls = xph.evaluate(lookupStrings[8], node);
		if (lbls == null) lbls = "";

		return new DeviceInfo(devId, uniqKey, expUrl, domUrl, SdkjVer.fromString(sdkjVer), DevType.fromString(devType), DevArch.fromString(devArch), prtSpd, enabled, PanelType.getPanelType(pnls), lbls);
	}

	final int getVersion()
	{
		return version;
	}

	final String getTitle()
	{
		return title;
	}

	final ArrayList getDevices()
	{
		return devices;
	}

	final ArrayList getOptionDevices()
	{
		return optionDevices;
	}

	private static final String[] lookupStrings;
	static
	{
		String[] strings = new String[17];
		int count = decodeChunks("", '\n', strings, 0);
		decodeChunks("", '\u0006', strings, count);
		lookupStrings = strings;
	}

	// Each chunk is preceded by its length, except the first one
	private static int decodeChunks(String data, int firstLength, String[] out, int count)
	{
		int length = firstLength;
		int pos = 0;
		while (true)
		{
			out[count++] = decode(data.substring(pos, pos + length));
			pos += length;
			if (pos >= data.length())
			{
				return count;
			}
			length = data.charAt(pos);
			pos++;
		}
	}

	// Strings are stored XOR-obfuscated
	private static String decode(String chunk)
	{
		char[] chars = chunk.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 7)
			{
			case 0:
				key = 73;
				break;
			case 1:
				key = 27;
				break;
			case 2:
				key = 88;
				break;
			case 3:
				key = 62;
				break;
			case 4:
				key = 107;
				break;
			case 5:
				key = 15;
				break;
			default:
				key = 126;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
