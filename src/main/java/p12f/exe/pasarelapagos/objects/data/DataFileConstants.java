package p12f.exe.pasarelapagos.objects.data;

/**
 * Result constants for data file operations
 */
public class DataFileConstants {

	// Constants
	public static final int RESULT_OK = 1;
	/**
	 * Zero marks an already existing file, which is neither success nor error.
	 */
	public static final int RESULT_EXISTS_FILE = 0;
	public static final int RESULT_ERROR = -1;

	/**
	 * Private constructor for disable extend from this class
	 */
	private DataFileConstants() {
	}
}
