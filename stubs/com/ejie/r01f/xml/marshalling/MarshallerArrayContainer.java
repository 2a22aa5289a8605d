/* Stand-in for the r01f framework's array container: holds an array's items so that the marshaller
 * can write them (as listElement items of its member "items"). */
package com.ejie.r01f.xml.marshalling;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarshallerArrayContainer implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<String> items = new ArrayList<String>();

	public MarshallerArrayContainer() {
	}

	public MarshallerArrayContainer(String[] array) {
		items.addAll(Arrays.asList(array));
	}
}
