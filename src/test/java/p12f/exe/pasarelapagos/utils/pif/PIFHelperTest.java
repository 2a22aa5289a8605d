/*
 * Tests PIFHelper against a JUnit temporary folder. Before each test the system property
 * y31.storeDir points at that folder, and after each test it is cleared, so paths such as
 * /entrada/a.txt fall inside it. The first test runs one file through write, read, size, copy,
 * move, list and delete. The second test checks what the helper gives back when a step fails.
 */
package p12f.exe.pasarelapagos.utils.pif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ejie.y31.vo.Y31AttachmentBean;

public class PIFHelperTest {

	@Rule
	public TemporaryFolder store = new TemporaryFolder();

	@Before
	public void useATemporaryStore() {
		// Each test builds its PIFHelper after this runs, so the helper is created while the
		// property names the temporary root.
		System.setProperty("y31.storeDir", store.getRoot().getPath());
	}

	@After
	public void forgetTheStore() {
		// Cleared so the property does not carry over into other test classes run in the same JVM.
		System.clearProperty("y31.storeDir");
	}

	@Test
	public void filesAreWrittenListedReadCopiedMovedAndDeleted() {
		PIFHelper pif = new PIFHelper();
		pif.writeContentToFile("/entrada/", "a.txt", "linea 1\nlinea 2\n");
		assertEquals(List.of("linea 1", "linea 2"), pif.readLines("/entrada/a.txt"));
		// 16 is the byte length of "linea 1\nlinea 2\n": 7 + 1 + 7 + 1.
		assertEquals(Long.valueOf(16), pif.info("/entrada/a.txt"));

		assertTrue(pif.copyFile("/entrada/a.txt", "/copia"));
		assertEquals("linea 1\nlinea 2\n", pif.readContentFromFile("/copia/", "a.txt"));
		pif.moveFile("/copia/a.txt", "/movido");
		// After a move, info gives -1 for the old path, the same value it gives for a path that
		// never existed.
		assertEquals(Long.valueOf(-1), pif.info("/copia/a.txt"));
		pif.moveFile("/movido/a.txt", "/caduca", Long.valueOf(3600));
		assertEquals(Long.valueOf(16), pif.info("/caduca/a.txt"));
		assertEquals(Long.valueOf(-1), pif.info("/movido/a.txt"));

		List files = pif.fileList("/entrada");
		assertEquals("a.txt", ((Y31AttachmentBean) files.get(0)).getFileName());
		pif.deleteAllFiles("/entrada");
		assertEquals(0, pif.fileList("/entrada").size());
		assertEquals(Long.valueOf(-1), pif.info("/no/existe.txt"));
	}

	@Test
	public void failuresAreReportedAndTheSourceOfAFailedMoveIsKept() {
		PIFHelper pif = new PIFHelper();
		// Characters 0 to 1022 are 'a'. The non-ASCII letters start at character 1023, and two of
		// them take two bytes each in UTF-8, so the round trip shows that multi-byte text
		// survives.
		String text = "a".repeat(1023) + "ñandú";
		assertTrue(pif.writeContentToFile("/entrada/a.txt", text));
		assertEquals(text, pif.readContentFromFile("/entrada/a.txt"));
		assertNull(pif.readContentFromFile("/no/existe.txt"));
		// A helper built with null reports the failed write as false rather than throwing.
		assertFalse(new PIFHelper(null).writeContentToFile("/entrada/b.txt", "b"));

		// This makes a folder named a.txt under /ocupado, so the move below cannot create a file
		// there. The assertion after it shows the source keeps its text.
		pif.writeContentToFile("/ocupado/a.txt/", "otro.txt", "x");	// the target name is a folder
		pif.moveFile("/entrada/a.txt", "/ocupado", Long.valueOf(3600));
		assertEquals(text, pif.readContentFromFile("/entrada/a.txt"));
	}
}
