/*
 * Checks the stream and file helpers: copying through files and streams, reading a whole stream,
 * taking a file extension and unzipping gzip data.
 */
package pl.lorlaro.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StreamsTest {

	/**
	 * 3000 bytes cycling through all byte values, so a lost or reordered chunk changes the
	 * content.
	 */
	private static final byte[] DATA = new byte[3000];
	static {
		for (int i = 0; i < DATA.length; i++) {
			DATA[i] = (byte) i;
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void copiesFileAndStreamIntoFile() throws Exception {
		File source = folder.newFile("source.bin");
		File copy = new File(folder.getRoot(), "copy.bin");
		File streamed = new File(folder.getRoot(), "streamed.bin");
		FileUtils.copyToFile(new ByteArrayInputStream(DATA), source);
		FileUtils.copyFile(source, copy);
		// Each copy step feeds the next, so the final read matches only if all three steps kept
		// every byte.
		FileUtils.copyToFile(new FileInputStream(copy), streamed);

		assertArrayEquals(DATA, InputStreamUtils.readAllStream(new FileInputStream(streamed)));
	}

	@Test
	public void readAllStreamOfNullGivesNull() throws Exception {
		assertNull(InputStreamUtils.readAllStream(null));
	}

	@Test
	public void fileExtension() {
		assertEquals("gz", FileUtils.getFileExtension("a.tar.gz"));
		// Only the part after the last dot counts, and no dot gives an empty string.
		assertEquals("", FileUtils.getFileExtension("README"));
	}

	@Test
	public void unzipsGzipContent() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		GZIPOutputStream out = new GZIPOutputStream(bytes);
		out.write(DATA);
		// Closing writes the gzip trailer, which the stream needs to be complete.
		out.close();

		assertArrayEquals(DATA, Zip.unzipContent(bytes.toByteArray()));
		// Data that is not gzip gives null rather than an exception.
		assertNull(Zip.unzipContent(DATA));
	}
}
