/*
 * Names the two cancellation criterion type codes as string constants; the private constructor
 * blocks instantiation.
 */
package p12f.exe.pasarelapagos.cancellation;

public class CancellationConstants {
    private CancellationConstants() {
        
    }

    public static String TYPE_CSB="csb";
    public static String TYPE_NRC="nrc";
}
