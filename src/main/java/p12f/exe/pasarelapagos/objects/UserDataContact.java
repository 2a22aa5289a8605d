/*
 * Declares an empty class with no fields or methods.
 */
package p12f.exe.pasarelapagos.objects;

public class UserDataContact{
}
