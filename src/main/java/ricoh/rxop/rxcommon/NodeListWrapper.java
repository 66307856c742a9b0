/*
 * Presents a list of nodes through NodeList-style getLength and item calls, indexed from zero.
 */
package ricoh.rxop.rxcommon;

import java.util.ArrayList;

class NodeListWrapper
{
	NodeListWrapper(DeviceListXmlParser parser, ArrayList nodes)
	{
		this.nodes = nodes;
	}

	int getLength()
	{
		return nodes.size();
	}

	Object item(int index)
	{
		return nodes.get(index);
	}

	private final ArrayList nodes;
}
