/*
 * Concatenates the text of a kXML element and all its descendants, recursing depth-first so text
 * keeps document order; <b>one<i>!</i></b> yields "one!".
 */
package ricoh.rxop.rxcommon;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

class TextElement
{
	TextElement(DeviceListXmlParser parser, Element element)
	{
		this.element = element;
	}

	// the text of the element and of all its child elements, in document order
	String getTextContent()
	{
		StringBuffer text = new StringBuffer();
		appendText(element, text);
		return text.toString();
	}

	private static void appendText(Element element, StringBuffer text)
	{
		for (int i = 0; i < element.getChildCount(); i++)
		{
			// Children that isText accepts are appended and element children recurse; other node
			// kinds, such as comments, add nothing.
			if (element.isText(i))
			{
				text.append(element.getText(i));
			}
			else if (element.getType(i) == Node.ELEMENT)
			{
				appendText(element.getElement(i), text);
			}
		}
	}

	private final Element element;
}
