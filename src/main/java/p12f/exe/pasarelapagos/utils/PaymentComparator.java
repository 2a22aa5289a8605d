/*
 * Compares two object graphs field by field through reflection and returns a list of readable
 * difference messages, empty when nothing differs. The public entry point hands both roots to
 * _compareObjects, which recurses into nested objects and passes map and list fields to
 * _compareMaps and _compareLists; those call back into _compareObjects for each entry or element.
 * printObjectInfo and printListInfo only build text for the messages. Every method is static and
 * builds a fresh list, so no state is shared between calls.
 */
package p12f.exe.pasarelapagos.utils;

import com.ejie.r01f.log.R01FLog;
import com.ejie.r01f.reflection.ReflectionException;
import com.ejie.r01f.reflection.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PaymentComparator {
	/**
	 * object1 must be non-null, because its class name labels the root; object2 may be null and
	 * then yields a single "one is null" message.
	 */
	public static List<String> compare(final Object object1,
									   final Object object2) {
		return _compareObjects(object1.getClass().getName(),
							   object1,object2);
	}
	/**
	 * Compara dos objetos por propiedad (mediante reflection)
	 * @param thisObject
	 * @param otherObject
	 */
	@SuppressWarnings("unchecked")
	private static List<String> _compareObjects(final String fieldName,
												final Object thisObject,final Object otherObject) {
		// Messages accumulate here; on a ReflectionException the ones gathered before the failure
		// are still returned.
		List<String> mensajes = new ArrayList<String>();
		try {
            // Objetos nulos
            if (thisObject == null && otherObject == null) {
            	return mensajes;
            }
            // Un objeto nulo y otro no nulo
            if ((thisObject == null && otherObject != null) || (thisObject != null && otherObject == null)) {
                // Only the first matching branch of this chain reports, so a null side or a class
                // mismatch ends the comparison without inspecting any fields.
                mensajes.add(new String(".Uno de los campos es nulo, el otro no."));
            }
            // Los objetos no son de la misma clase
            else if (!thisObject.getClass().equals(otherObject.getClass())) {
                mensajes.add(new String(".Los objetos difieren en la clase del campo " + fieldName + "\n" +
                					 " obj1 :=" + thisObject.getClass().getName() + "\n" +
                					 " obj2 :=" + otherObject.getClass().getName()));
            }
            // Un objeto final inmutable
            else if (ReflectionUtils.isFinalInmutable(thisObject.getClass())) {
            	// Classes that ReflectionUtils reports as final immutable are compared with equals
            	// instead of having their fields walked.
            	if (!thisObject.equals(otherObject)) 
            		mensajes.add(new String(".Los objetos difieren en el campo " + fieldName + "\n" +
            							 " obj1 :=" + thisObject + "\n" +
            							 " obj2 :=" + otherObject));
            }
            // Recorrer todos los campos del objeto
            else {
				// Each field name of thisObject's class is also read from otherObject by name,
				// which relies on the class equality checked above.
				Field[] fields = ReflectionUtils.getAllFieldsArray(thisObject.getClass());
				Field currentField = null;
				Object thisFValue = null;
				Object otherFValue = null;
				for(int i=0; i < fields.length; i++) {            // campos de la clase y de sus superclases
	            	currentField = fields[i];          // The Field
					thisFValue = ReflectionUtils.getMemberValue(thisObject, currentField.getName(), false);		// get the target value
					otherFValue = ReflectionUtils.getMemberValue(otherObject, currentField.getName(), false);		// get the target value
					// An empty map or list is turned into null, so an empty collection on one side
					// and a null field on the other count as equal and produce no message.
					if (thisFValue != null) {
						if (ReflectionUtils.isMap(thisFValue.getClass())) {
							if (((Map) thisFValue).size() == 0)
								thisFValue = null;
						}
						else if (ReflectionUtils.isList(thisFValue.getClass())) {
							if (((List) thisFValue).size() == 0)
								thisFValue = null;
						}
					}
					if (otherFValue != null) {
						if (ReflectionUtils.isMap(otherFValue.getClass())) {
							if (((Map) otherFValue).size() == 0)
								otherFValue = null;
						}
						else if (ReflectionUtils.isList(otherFValue.getClass())) {
							if (((List) otherFValue).size() == 0)
								otherFValue = null;
						}
					}
					// Map, Lista o Compuesta
					if (thisFValue != null && otherFValue != null) {
						// Map
						if (ReflectionUtils.isMap(thisFValue.getClass()))
							mensajes.addAll(_compareMaps(currentField.getName(),
														 (Map) thisFValue,(Map) otherFValue));
						// Lista
						else if (ReflectionUtils.isList(thisFValue.getClass()))
							mensajes.addAll(_compareLists(currentField.getName(),
														  (List) thisFValue,(List) otherFValue));
						// Objeto compuesto
						else
							mensajes.addAll(_compareObjects(currentField.getName(),
															thisFValue, otherFValue));
					}
					// Los objetos difieren
					else if (thisFValue == null && otherFValue != null) {
						 // These one-sided messages join the parent and field names, for example
						 // fieldName "p" and field "x" give "p.x"; nested calls above receive only
						 // the field name, so their messages show the last name rather than the
						 // full path.
						 mensajes.add(new String(".Los objetos difieren en el campo " + fieldName + "." + currentField.getName() + "\n" +
	        									 " obj1 :=" + thisFValue + "\n" +
	        									 " obj2 :=" + otherFValue));
					}
					else if (thisFValue != null && otherFValue == null) {
						 mensajes.add(new String(".Los objetos difieren en el campo " + fieldName + "." + currentField.getName() + "\n" +
	        									 " obj1 :=" + thisFValue + "\n" +
	        									 " obj2 :=" + otherFValue));
					}
				} // for 
            } // else
        }
        catch (ReflectionException reflex) {
            // No comparable
        	R01FLog.to("p12ft.pago").finest("Excepcion :" + reflex.getDetailedMessage());
        }
		return mensajes;
	} // compareObject
	/**
	 * Compara los elemento de dos mapas
	 * @param mapa1
	 * @param mapa2
	 */
	private static List<String> _compareMaps(final String fieldName,
											 final Map mapa1,final Map mapa2) {
		List<String> mensajes = new ArrayList<String>();
		Object key = null;
		Object objValue1 = null;
        Object objValue2 = null;
		// Differing sizes produce one message and skip all per-key checks.
		if (mapa1.size() != mapa2.size()) {
			mensajes.add(new String("\n\n  Los objetos " + fieldName + ", tipo Map , no son iguales : no contienen el mismo numero de elementos"));
			return mensajes;
		}
		Iterator it = mapa1.keySet().iterator();
		while(it.hasNext()) {
			key = it.next();
			objValue1 = mapa1.get(key);
			objValue2 = mapa2.get(key);
			// Map.get returns null both for a missing key and for a key mapped to null, so both
			// cases are reported as a missing key.
			if (objValue2 == null) {
				R01FLog.to("p12ft.pago").finest(" \n\n  No existe objeto de clave = " + key + " en el objeto");
				mensajes.add(new String("\n\n + No existe objeto de clave = " + key + " en el objeto"));
			} else {
				// The key is appended to the name, so field "m" with key "k" is reported under
				// "m.k".
				mensajes.addAll(_compareObjects(fieldName +"."+key,objValue1,objValue2));
			}
		}
		return mensajes;
	}	
	/**
	 * Compara los elemento de dos listas
	 * @param list1
	 * @param list2
	 */
	private static List<String> _compareLists(final String fieldName,
											  final List list1, final List list2) {
		List<String> mensajes = new ArrayList<String>();
		Object obj1 = null;
		Object obj2 = null;
		// Lists of different size give one message and no element checks.
		if (list1.size() != list2.size()) {
			mensajes.add(new String(" \n\n Los objetos " + fieldName + " , tipo List , no son iguales : no contienen el mismo numero de elementos"));
			return mensajes;
		}
		// Matching ignores order: each element of list1 is searched for anywhere in list2, costing
		// up to n×n comparisons. One element of list2 may match several of list1, so [a, a]
		// against [a, b] reports nothing.
		for (int i = 0;i < list1.size();i++) {
			obj1 = list1.get(i);
			List<String> currentMess = null;

			boolean found = false;
			for (int j = 0; j < list2.size(); j++) {
				obj2 = list2.get(j);
				// The name passed is the full field dump of obj1, rebuilt for every candidate; a
				// candidate matches when the comparison returns no messages.
				currentMess = _compareObjects(printObjectInfo("==", obj1),
											  obj1, obj2);
				if (currentMess.size() == 0) {
					found = true;
					break;
				}
			}
			// The message lists obj1's fields and then every element of list2 so the reader can
			// compare them by eye.
			if (!found) {
				String mensaje = new String(" \n\nEL OBJETO : " + printObjectInfo("ELEMENTO DE LISTA 1, TIPO : "+(obj1 == null ? null : obj1.getClass().getName()), obj1) + "\nNO SE ENCUENTRA EN LA LISTA");
				mensaje += printListInfo(list2);
				mensajes.add(mensaje);
			}
		}
		return mensajes;
	}
	/**
	 * Pinta la información de los campos de un objeto
	 * @param detalle
	 * @param thisObject
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private static String printObjectInfo(final String detalle,
										  final Object thisObject) {
		// The header is followed by a dash line of the same length, so "==" gives "==\n--\n"
		// before the name=value lines.
		String info = new String(detalle) + "\n";
		for(int t = 0; t < detalle.length(); t++)
			info += "-";
		info += "\n";
		try {
			if (thisObject != null) {
				Field[] fields = ReflectionUtils.getAllFieldsArray(thisObject.getClass());
				Field currentField = null;
				Object thisFValue = null;
				for(int i=0; i < fields.length; i++) {           
		        	currentField = fields[i];          // The Field
					thisFValue = ReflectionUtils.getMemberValue(thisObject, currentField.getName(), false);		// get the target value
					info += currentField.getName() + "=" + thisFValue + "\n";
				}
			} else {
            	info += "Object null !!";
			}
		} catch (Throwable reflex) {
			// Any failure while reading fields is printed and the text built so far is still
			// returned.
			reflex.printStackTrace();
		}
		return info;
	}
	/**
	 * Pinta información de la lista para poder comparar los objetos
	 * @param lista
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private static String printListInfo(final List lista) {
		String mensaje = new String();
		// Each element is introduced by its zero-based index in list2.
		for (int k = 0;k < lista.size();k++) {
			mensaje += printObjectInfo("\n==>elem(" + k + ") de la lista 2 ",
									   lista.get(k));
		}
		return mensaje;
	}
}
