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
			devs.add(readDevice(xph, (Node)nodeList.item(i)));
		}
		devs.trimToSize();

		return devs;
	}

	private DeviceInfo readDevice(XPathHelper xph, Node node) throws XPathException
	{
		int devId = Integer.parseInt(xph.evaluate(lookupStrings[16], node));
		String hexCode = xph.evaluate(lookupStrings[12], node);
		String namesExp = xph.evaluate(lookupStrings[1], node);
		String namesDom = xph.evaluate(lookupStrings[0], node);
		String sdkjVer = xph.evaluate(lookupStrings[13], node);
		String devType = xph.evaluate(lookupStrings[4], node);
		String devArch = xph.evaluate(lookupStrings[7], node);
		String develName = xph.evaluate(lookupStrings[3], node);
		String printSpeed = xph.evaluate(lookupStrings[2], node);
		String panelName = xph.evaluate(lookupStrings[6], node);
		String moduleId = xph.evaluate(lookupStrings[8], node);
		if (moduleId == null) moduleId = "";

		return new DeviceInfo(devId, hexCode, namesExp, namesDom, SdkjVer.fromString(sdkjVer), DevType.fromString(devType), DevArch.fromString(devArch), develName, printSpeed, PanelType.getPanelType(panelName), moduleId);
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
		int count = decodeChunks("\u0009\u0075\u0039\u0053\u000e\u007c\u0021\u002d\u0074\u0035\n\u0009\u0075\u0039\u0053\u000e\u007c\u0021\u002c\u0063\u0028\u0006\u0009\u0068\u0028\u005b\u000e\u006b\u0006\u0009\u007f\u003d\u0048\u000e\u0063\u0005\u0009\u006f\u0021\u004e\u000e", '\n', strings, 0);
		decodeChunks("\u002d\u007e\u002e\u0057\u0008\u006a\u0006\u0009\u006b\u0039\u0050\u000e\u0063\u0005\u0009\u007a\u002a\u005d\u0003\u0007\u0009\u0076\u0037\u005a\u001e\u0063\u001b\u000e\u003f\u007e\u002a\u004d\u0002\u0060\u0010\u0066\u006f\u003d\u0046\u001f\u0027\u0057\u0013\u0066\u007f\u003d\u0048\u0002\u006c\u001b\u0025\u0072\u002b\u004a\u0044\u006b\u001b\u003f\u0072\u003b\u005b\u0018\u0013\u0066\u007f\u003d\u0048\u0002\u006c\u001b\u0025\u0072\u002b\u004a\u0044\u0060\u000e\u003d\u0072\u0037\u0050\u0018\u0008\u0009\u0073\u003d\u0046\u0008\u0060\u001a\u002c\u0005\u0009\u0068\u003c\u0055\u0001\u000c\u003d\u0072\u002c\u0052\u000e\u0020\n\u002c\u0063\u002c\u0016\u0042\u0012\u0066\u007f\u003d\u0048\u0002\u006c\u001b\u0025\u0072\u002b\u004a\u0044\u0067\u001b\u0028\u007f\u003d\u004c\u0003\u0009\u0072\u003c", '\u0006', strings, count);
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
