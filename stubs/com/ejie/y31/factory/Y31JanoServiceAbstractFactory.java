/* Stand-in for the document store's (y31) factory: a working store that keeps the files under the
 * local directory that the system property y31.storeDir names (default: <java.io.tmpdir>/y31).
 * A file stored with an expiry is removed once that time has passed. */
package com.ejie.y31.factory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import org.w3c.dom.Document;

import com.ejie.y31.exception.Y31JanoServiceFileNotFoundException;
import com.ejie.y31.exception.Y31JanoServiceGenericException;
import com.ejie.y31.service.Y31JanoService;
import com.ejie.y31.vo.Y31AttachmentBean;

public abstract class Y31JanoServiceAbstractFactory {

	private static final String EXPIRY_SUFFIX = ".y31expires";

	public static Y31JanoService getInstance() {
		return new LocalStore(Paths.get(System.getProperty("y31.storeDir", System.getProperty("java.io.tmpdir") + "/y31")));
	}

	private static class LocalStore implements Y31JanoService {

		private final Path root;

		LocalStore(Path root) {
			this.root = root;
		}

		public Y31AttachmentBean put(Document token, InputStream content, String name, boolean preserveName, Long expirationSecs) throws Y31JanoServiceGenericException {
			Path target = _path(token, preserveName ? name : UUID.randomUUID() + "-" + Paths.get(name).getFileName());
			try {
				Files.createDirectories(target.getParent());
				Files.copy(content, target, StandardCopyOption.REPLACE_EXISTING);
				Path expiry = _expiry(target);
				if (expirationSecs != null) Files.writeString(expiry, Long.toString(System.currentTimeMillis() + expirationSecs * 1000));
				else Files.deleteIfExists(expiry);
			} catch (IOException e) {
				throw new Y31JanoServiceGenericException("Cannot store " + name, e);
			}
			return _bean(target);
		}

		public InputStream get(Document token, String path) throws Y31JanoServiceGenericException {
			try {
				return Files.newInputStream(_existing(token, path));
			} catch (IOException e) {
				throw new Y31JanoServiceGenericException("Cannot read " + path, e);
			}
		}

		public List<Y31AttachmentBean> list(Document token, String dir) throws Y31JanoServiceGenericException {
			Path folder = _path(token, dir);
			if (!Files.isDirectory(folder)) throw new Y31JanoServiceFileNotFoundException("No folder " + dir);
			List<Y31AttachmentBean> files = new ArrayList<Y31AttachmentBean>();
			try (Stream<Path> entries = Files.list(folder)) {
				for (Path p : (Iterable<Path>) entries.sorted()::iterator) {
					if (Files.isRegularFile(p) && !p.toString().endsWith(EXPIRY_SUFFIX) && !_expired(p)) files.add(_bean(p));
				}
			} catch (IOException e) {
				throw new Y31JanoServiceGenericException("Cannot list " + dir, e);
			}
			return files;
		}

		public void delete(Document token, String path) throws Y31JanoServiceGenericException {
			Path file = _existing(token, path);
			try {
				Files.delete(file);
				Files.deleteIfExists(_expiry(file));
			} catch (IOException e) {
				throw new Y31JanoServiceGenericException("Cannot delete " + path, e);
			}
		}

		public Y31AttachmentBean copy(Document token, String from, String to, boolean overwrite) throws Y31JanoServiceGenericException {
			return _transfer(token, from, to, overwrite, false);
		}

		public Y31AttachmentBean move(Document token, String from, String to, boolean overwrite) throws Y31JanoServiceGenericException {
			return _transfer(token, from, to, overwrite, true);
		}

		public Y31AttachmentBean info(Document token, String path) throws Y31JanoServiceGenericException {
			return _bean(_existing(token, path));
		}

		private Y31AttachmentBean _transfer(Document token, String from, String to, boolean overwrite, boolean move) throws Y31JanoServiceGenericException {
			Path source = _existing(token, from);
			Path target = _path(token, to);
			StandardCopyOption[] options = overwrite ? new StandardCopyOption[] {StandardCopyOption.REPLACE_EXISTING} : new StandardCopyOption[0];
			try {
				Files.createDirectories(target.getParent());
				if (move) Files.move(source, target, options);
				else Files.copy(source, target, options);
				if (Files.exists(_expiry(source))) {
					if (move) Files.move(_expiry(source), _expiry(target), StandardCopyOption.REPLACE_EXISTING);
					else Files.copy(_expiry(source), _expiry(target), StandardCopyOption.REPLACE_EXISTING);
				}
			} catch (FileAlreadyExistsException e) {
				throw new Y31JanoServiceGenericException("Already stored: " + to, e);
			} catch (IOException e) {
				throw new Y31JanoServiceGenericException("Cannot " + (move ? "move " : "copy ") + from + " to " + to, e);
			}
			return _bean(target);
		}

		/** The path inside the store; a session token is needed and no path may leave the store. */
		private Path _path(Document token, String path) throws Y31JanoServiceGenericException {
			if (token == null) throw new Y31JanoServiceGenericException("No session token");
			Path p = root.resolve(path.replaceFirst("^/+", "")).normalize();
			if (!p.startsWith(root.normalize())) throw new Y31JanoServiceGenericException("Outside the store: " + path);
			return p;
		}

		private Path _existing(Document token, String path) throws Y31JanoServiceGenericException {
			Path p = _path(token, path);
			if (!Files.isRegularFile(p) || _expired(p)) throw new Y31JanoServiceFileNotFoundException("No file " + path);
			return p;
		}

		private static Path _expiry(Path file) {
			return file.resolveSibling(file.getFileName() + EXPIRY_SUFFIX);
		}

		/** Whether the file's expiry has passed; an expired file is removed. */
		private static boolean _expired(Path file) {
			try {
				Path expiry = _expiry(file);
				if (!Files.exists(expiry) || Long.parseLong(Files.readString(expiry).trim()) > System.currentTimeMillis()) return false;
				Files.deleteIfExists(file);
				Files.deleteIfExists(expiry);
				return true;
			} catch (IOException | NumberFormatException e) {
				return false;
			}
		}

		private Y31AttachmentBean _bean(Path file) throws Y31JanoServiceGenericException {
			try {
				String relative = "/" + root.normalize().relativize(file).toString().replace('\\', '/');
				return new Y31AttachmentBean(relative, file.getFileName().toString(),
					URLConnection.guessContentTypeFromName(file.getFileName().toString()), Long.valueOf(Files.size(file)));
			} catch (NoSuchFileException e) {
				throw new Y31JanoServiceFileNotFoundException("No file " + file);
			} catch (IOException e) {
				throw new Y31JanoServiceGenericException("Cannot read " + file, e);
			}
		}
	}
}
