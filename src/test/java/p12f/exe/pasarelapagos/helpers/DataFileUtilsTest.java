/*
 * Tests DataFileUtils on a temporary folder: base64 zips are unpacked with or without overwriting,
 * folders are zipped and read back, and single files are uploaded, renamed, sized, read and have
 * their permissions changed. The zip helper builds the base64 payloads that uploadAndUnzipFile
 * takes, and getFileBytes of a folder produces zip bytes that it unpacks again.
 */
package p12f.exe.pasarelapagos.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import p12f.exe.pasarelapagos.objects.data.DataFileConstants;
import p12f.exe.pasarelapagos.objects.data.DataFileResponse;

public class DataFileUtilsTest {

	/**
	 * A fresh folder for each test, removed afterwards, so files do not carry over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Arguments alternate entry name and UTF-8 content, so zip("a.txt", "x") holds one entry. The
	 * stream is closed before encoding so that the zip's central directory is written.
	 */
	private static String zip(String... namesAndContents) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (int i = 0; i < namesAndContents.length; i += 2) {
				zip.putNextEntry(new ZipEntry(namesAndContents[i]));
				zip.write(namesAndContents[i + 1].getBytes("UTF-8"));
			}
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	@Test
	public void aZipIsUnpackedKeepingExistingFilesUnlessRewritten() throws Exception {
		File target = folder.newFolder("datos");
		Files.writeString(new File(target, "a.txt").toPath(), "viejo");

		// With overwrite false, the existing a.txt is reported as RESULT_EXISTS_FILE and kept, yet
		// b.txt is still extracted.
		DataFileResponse response = DataFileUtils.uploadAndUnzipFile(target.getPath(), zip("a.txt", "nuevo", "b.txt", "bbb"), false);

		assertEquals(DataFileConstants.RESULT_EXISTS_FILE, response.getResponseCode());
		assertTrue(response.getResponse().contains("a.txt"));
		assertEquals("viejo", Files.readString(new File(target, "a.txt").toPath()));
		assertEquals("bbb", Files.readString(new File(target, "b.txt").toPath()));
		assertEquals(DataFileConstants.RESULT_OK, DataFileUtils.uploadAndUnzipFile(target.getPath(), zip("a.txt", "nuevo"), true).getResponseCode());
		assertEquals("nuevo", Files.readString(new File(target, "a.txt").toPath()));

		// An entry named ../fuera.txt would land beside the target folder; it is refused with
		// RESULT_ERROR and nothing is written there.
		DataFileResponse escape = DataFileUtils.uploadAndUnzipFile(target.getPath(), zip("../fuera.txt", "x"), true);
		assertEquals(DataFileConstants.RESULT_ERROR, escape.getResponseCode());
		assertFalse(new File(folder.getRoot(), "fuera.txt").exists());
	}

	@Test
	public void theZipOfAFolderWithASubfolderUnpacksToTheSameFiles() throws Exception {
		File dir = folder.newFolder("origen");
		new File(dir, "sub").mkdir();
		Files.writeString(new File(dir, "a.txt").toPath(), "aaa");
		Files.writeString(new File(dir, "sub/c.txt").toPath(), "ccc");
		File target = folder.newFolder("destino");

		// getFileBytes on a folder returns a zip whose entries keep the sub/ path.
		String zip = Base64.getEncoder().encodeToString(DataFileUtils.getFileBytes(dir));

		assertEquals(DataFileConstants.RESULT_OK, DataFileUtils.uploadAndUnzipFile(target.getPath(), zip, false).getResponseCode());
		assertEquals("aaa", Files.readString(new File(target, "a.txt").toPath()));
		assertEquals("ccc", Files.readString(new File(target, "sub/c.txt").toPath()));
	}

	@Test
	public void filesAreUploadedRenamedReadAndZipped() throws Exception {
		File dir = folder.newFolder("dir");
		String a = new File(dir, "a.txt").getPath();
		assertEquals(DataFileConstants.RESULT_OK, DataFileUtils.uploadFile(a, Base64.getEncoder().encodeToString("hola".getBytes()), false).getResponseCode());
		assertEquals(DataFileConstants.RESULT_EXISTS_FILE, DataFileUtils.uploadFile(a, Base64.getEncoder().encodeToString("adios".getBytes()), false).getResponseCode());
		Files.writeString(new File(dir, "b.txt").toPath(), "otro");
		// Renaming onto an existing name is refused. After a.txt becomes c.txt, renaming a.txt
		// again fails because it no longer exists.
		assertEquals(DataFileConstants.RESULT_EXISTS_FILE, DataFileUtils.renameFile(a, "b.txt").getResponseCode());
		assertEquals(DataFileConstants.RESULT_OK, DataFileUtils.renameFile(a, "c.txt").getResponseCode());
		assertEquals(DataFileConstants.RESULT_ERROR, DataFileUtils.renameFile(a, "d.txt").getResponseCode());
		File c = new File(dir, "c.txt");
		assertArrayEquals("hola".getBytes(), DataFileUtils.getFileBytes(c));
		// c.txt holds hola and b.txt holds otro: 4 + 4 = 8 bytes.
		assertEquals(8, DataFileUtils.getFileSize(dir));

		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(DataFileUtils.getFileBytes(dir)))) {
			int entries = 0;
			while (zip.getNextEntry() != null) entries++;
			assertEquals(2, entries);
		}
		assertTrue(DataFileUtils.getFileListBytes(new String[] {c.getPath()}).length > 0);
		assertTrue(DataFileUtils.changePermissions(c.getPath(), 600));
		// 800 is rejected while 600 is accepted; 8 is not an octal digit.
		assertFalse(DataFileUtils.changePermissions(c.getPath(), 800));
	}
}
