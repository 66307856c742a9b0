/*
 * Checked exception type with no message or fields of its own.
 */
package ricoh.rxop.rxcommon;

class XPathException extends Exception
{
}
