/*
 * Describes one fixed-width CSB record field: an id, a character length and a default value, which
 * stays null when the two-argument constructor is used.
 */
package p12f.exe.pasarelapagos.utils;

public class CSBFIELD {
	public String id;
	public int length;
	public String defaultValue;
	public CSBFIELD (String id, int length,String defaultValue) {
		this.id = id;
		this.length = length;
		this.defaultValue = defaultValue;
	}
	public CSBFIELD (String id, int length) {
		this.id = id;
		this.length = length;
	}
	
}
