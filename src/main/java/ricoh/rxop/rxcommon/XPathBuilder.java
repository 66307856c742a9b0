/*
 * Hands out XPathHelper instances bound to the given parser; newInstance returns itself.
 */
package ricoh.rxop.rxcommon;

class XPathBuilder
{
	XPathBuilder(DeviceListXmlParser parser)
	{
		this.parser = parser;
	}

	XPathBuilder newInstance()
	{
		return this;
	}

	XPathHelper newXPath()
	{
		return new XPathHelper(parser);
	}

	final DeviceListXmlParser parser;
}
