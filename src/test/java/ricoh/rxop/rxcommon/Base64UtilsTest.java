/*
 * Checks Base64Utils against the standard alphabet: padding for 3-, 2- and 1-byte inputs, a round
 * trip over every byte value, whitespace skipped while decoding, and a RuntimeException naming the
 * illegal character.
 */
package ricoh.rxop.rxcommon;

import static org.junit.Assert.*;

import org.junit.Test;

public class Base64UtilsTest {

	@Test
	public void encodesWithAndWithoutPadding() {
		assertEquals("TWFu", Base64Utils.encode("Man".getBytes()));
		// Two bytes give three characters plus one '=', and one byte gives two plus '=='.
		assertEquals("TWE=", Base64Utils.encode("Ma".getBytes()));
		assertEquals("TQ==", Base64Utils.encode("M".getBytes()));
	}

	@Test
	public void decodesWhatItEncodes() {
		byte[] all = new byte[256];
		for (int i = 0; i < all.length; i++) {
			all[i] = (byte) i;
		}
		assertArrayEquals(all, Base64Utils.decode(Base64Utils.encode(all)));
		assertEquals("Ma", new String(Base64Utils.decode("TWE=")));
	}

	@Test
	public void skipsWhitespaceBetweenGroups() {
		assertEquals("ManMa", new String(Base64Utils.decode(" TWFu\r\n\tTWE= ")));
	}

	@Test
	public void aBadCharacterIsNamed() {
		try {
			Base64Utils.decode("TW*u");
			fail();
		} catch (RuntimeException e) {
			assertEquals("Unexpected char: *", e.getMessage());
		}
	}
}
