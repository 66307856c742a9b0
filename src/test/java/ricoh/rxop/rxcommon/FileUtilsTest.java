/*
 * Covers FileUtils. createTempDir makes a fresh empty directory with a tempdir prefix on each
 * call, and copyFile copies every byte and fails with IOException on a missing source.
 * closeQuietly closes streams and readers and ignores null.
 */
package ricoh.rxop.rxcommon;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;

public class FileUtilsTest {

	@Test
	public void createTempDirMakesANewEmptyDirectory() throws Exception {
		File dir = FileUtils.createTempDir();
		assertTrue(dir.isDirectory());
		assertEquals(0, dir.list().length);
		assertTrue(dir.getName().startsWith("tempdir"));
		assertNotEquals(dir, FileUtils.createTempDir());
	}

	@Test
	public void copyFileCopiesMoreThanItsBuffer() throws Exception {
		File dir = FileUtils.createTempDir();
		File src = new File(dir, "src");
		File dest = new File(dir, "dest");
		// 5000 bytes are meant to exceed copyFile's buffer, and the fixed seed makes the data
		// repeatable.
		byte[] data = new byte[5000];
		new Random(1).nextBytes(data);
		FileOutputStream out = new FileOutputStream(src);
		out.write(data);
		out.close();
		FileUtils.copyFile(src, dest);
		assertArrayEquals(data, Files.readAllBytes(dest.toPath()));
	}

	@Test(expected = IOException.class)
	public void copyFileFromAMissingSourceFails() throws Exception {
		File dir = FileUtils.createTempDir();
		FileUtils.copyFile(new File(dir, "missing"), new File(dir, "dest"));
	}

	@Test
	public void closeQuietlyClosesAndTakesNull() throws Exception {
		final boolean[] closed = new boolean[1];
		InputStream in = new ByteArrayInputStream(new byte[0]) {
			@Override
			public void close() {
				closed[0] = true;
			}
		};
		FileUtils.closeQuietly(in);
		assertTrue(closed[0]);
		Reader reader = new StringReader("x");
		FileUtils.closeQuietly(reader);
		try {
			// A closed StringReader throws IOException on read, which proves closeQuietly closed
			// it.
			reader.read();
			fail();
		} catch (IOException expected) {
		}
		// The casts pick the InputStream and Reader overloads; both must return without throwing
		// on null.
		FileUtils.closeQuietly((InputStream) null);
		FileUtils.closeQuietly((Reader) null);
	}
}
