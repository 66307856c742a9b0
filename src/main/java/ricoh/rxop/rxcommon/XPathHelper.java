package ricoh.rxop.rxcommon;

import java.util.ArrayList;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

class XPathHelper
{
	protected XPathHelper(DeviceListXmlParser parser)
	{
		this.parser = parser;
	}

	public String evaluate(String xpathLine, Object node) throws XPathException
	{
		return (String)evaluate(xpathLine, node, 1);
	}

	public Object evaluate(String xpathLine, Object node, int returnType) throws XPathException
	{
		String attributeName = "";
		int attributeIndex;
		if ((attributeIndex = xpathLine.indexOf('@')) == 0)
		{
			return ((Element)node).getAttributeValue(null, xpathLine.substring(1));
		}
		else if (attributeIndex != -1)
		{
			attributeName = xpathLine.substring(attributeIndex + 1);
			xpathLine = xpathLine.substring(0, attributeIndex - 1);
		}
		int textIndex;
		if ((textIndex = xpathLine.indexOf(markers[1])) == 0)
		{
			return new TextElement(parser, (Element)node).getTextContent();
		}
		if (textIndex != -1)
		{
			xpathLine = xpathLine.substring(0, textIndex - 1);
		}
		int slashIndex = xpathLine.indexOf('/');
		// absolute paths are resolved from the root
		if (slashIndex == 0)
		{
			if (node instanceof Element)
			{
				node = ((Element)node).getRoot();
			}
			xpathLine = "" + xpathLine;
		}

		ArrayList nodeList = selectElements((Node)node, xpathLine);

		if (attributeIndex != -1)
		{
			if (nodeList.size() == 0)
			{
				return "";
			}
			return ((Element)nodeList.get(0)).getAttributeValue("", attributeName);
		}
		// a text() step, or the string return type, gives the text of the first node
		if (textIndex != -1 || returnType == 1)
		{
			if (nodeList.size() == 0)
			{
				return "";
			}
			return new TextElement(parser, (Element)nodeList.get(0)).getTextContent();
		}
		// return type 4 selects a single node
		if (returnType == 4)
		{
			if (nodeList.size() == 0)
			{
				return null;
			}
			return nodeList.get(0);
		}
		return new NodeListWrapper(parser, nodeList);
	}

	protected ArrayList selectElements(Node node, String xpathLine)
	{
		ArrayList elements = new ArrayList();
		int stepEnd = xpathLine.indexOf("/");
		String nodeName;
		if (stepEnd != -1)
		{
			nodeName = xpathLine.substring(0, stepEnd);
		}
		else
		{
			nodeName = xpathLine;
		}
		String separator;
		if (stepEnd == -1)
		{
			separator = "";
		}
		else
		{
			separator = xpathLine.charAt(stepEnd + 1) == '/'
					? markers[2]
					: "/";
		}

		String descendantName = "";
		String restOfPath = "";
		if (stepEnd != -1)
		{
			restOfPath = xpathLine.substring(stepEnd + separator.length());
		}
		if (separator.equals(markers[3]))
		{
			int slashIndex = restOfPath.indexOf('/');
			if (slashIndex == -1)
			{
				descendantName = restOfPath;
				restOfPath = "";
			}
			else
			{
				descendantName = restOfPath.substring(0, slashIndex);
				if (restOfPath.indexOf(markers[3]) == slashIndex)
				{
					restOfPath = "" + restOfPath.substring(slashIndex);
				}
				else
				{
					restOfPath = restOfPath.substring(slashIndex + 1);
				}
			}
		}

		if (nodeName.equals("") || nodeName.equals(""))
		{
			elements.add(node);
		}
		else
		{
			int matchCount = 0;
			int position = -1;
			int indexBegin = nodeName.indexOf("[");
			int indexEnd = nodeName.indexOf("]");
			// an index in the step selects only the n-th matching child
			if (indexBegin != -1 && indexEnd != -1)
			{
				position = Integer.parseInt(nodeName.substring(indexBegin + 1, indexEnd));
				nodeName = nodeName.substring(0, indexBegin) + nodeName.substring(indexEnd + 1);
			}
			for (int i = 0; i < node.getChildCount(); i++)
			{
				Object obj = node.getChild(i);
				Element element;
				if (!(obj instanceof Element))
				{
					element = null;
				}
				else
				{
					element = (Element)obj;
				}

				if (element != null && element.getName().equals(nodeName))
				{
					if (position != -1)
					{
						matchCount++;
						if (position == matchCount)
						{
							elements.add(element);
						}
					}
					else
					{
						elements.add(element);
					}
				}
			}
		}

		if (!descendantName.equals(""))
		{
			ArrayList found = new ArrayList();

			for (int i = 0; i < elements.size(); i++)
			{
				Object obj = elements.get(i);
				found.addAll(findElementsByName((Node)obj, descendantName));
			}
			elements.clear();
			elements = found;
		}
		if (!restOfPath.equals(""))
		{
			ArrayList found = new ArrayList();

			for (int i = 0; i < elements.size(); i++)
			{
				Object obj = elements.get(i);
				found.addAll(selectElements((Node)obj, restOfPath));
			}
			elements.clear();
			return found;
		}

		return elements;
	}

	protected ArrayList findElementsByName(Node node, String name)
	{
		ArrayList nodes = new ArrayList();
		if (node instanceof Element)
		{
			Element element = (Element)node;

			if (element.getName().equals(name))
			{
				nodes.add(node);
			}
		}

		for (int i = 0; i < node.getChildCount(); i++)
		{
			Object obj = node.getChild(i);
			if (obj instanceof Node)
			{
				nodes.addAll(findElementsByName((Node)obj, name));
			}
		}
		return nodes;
	}

	final DeviceListXmlParser parser;
	private static final String markers[];
	private static final String defaultValue;
	static
	{
		String[] strings = new String[4];
		int count = decodeChunks("\u0033\u0033\u0061\u0006\u003f\u003b\u0075\u0019\u000b\u0046\u0002\u0064\u0071", '\u0003', strings, 0);
		decodeChunks("\u0064\u0071", '\u0002', strings, count);
		markers = strings;

		defaultValue = markers[0];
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
				key = 75;
				break;
			case 1:
				key = 94;
				break;
			case 2:
				key = 13;
				break;
			case 3:
				key = 109;
				break;
			case 4:
				key = 35;
				break;
			case 5:
				key = 111;
				break;
			default:
				key = 70;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
