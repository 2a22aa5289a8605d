/*
 * Test configuration override: it copies the shipped p12ft properties into a temp file, with every
 * occurrence of one text replaced, and points r01f.properties.p12ft at that file. close clears the
 * property and deletes the file, so use it in try-with-resources.
 */
package p12f.exe.pasarelapagos;

import java.nio.file.Files;
import java.nio.file.Path;

/** The shipped p12ft configuration with one text replaced, in force until closed. */
public class Configuration implements AutoCloseable {

	private final Path file;

	public Configuration(String shippedText, String replacement) throws Exception {
		file = Files.createTempFile("p12ft", ".xml");
		String shipped = new String(Configuration.class.getResourceAsStream("/p12ft/p12ft.properties.xml").readAllBytes(), "UTF-8");
		Files.writeString(file, shipped.replace(shippedText, replacement));
		System.setProperty("r01f.properties.p12ft", file.toString());
	}

	@Override
	public void close() throws Exception {
		System.clearProperty("r01f.properties.p12ft");
		Files.deleteIfExists(file);
	}
}
