/* Stand-in for the r01f framework's object <-> XML marshaller, driven by an object map: an XML file
 * (a file path or a classpath resource) of the form
 *   <objectMap>
 *     <class name='fully.qualified.Name' element='rootElement' order='member1 member2'>
 *       <member name='field' element='elementName' attribute='true' cdata='true'
 *               itemClass='fully.qualified.Name' itemElement='itemElementName' keyMember='field'/>
 *     </class>
 *   </objectMap>
 * Every class that is marshalled as a root or as a polymorphic item is listed; its element defaults
 * to its simple name with a small first letter. By default the members are the public instance
 * fields, superclass first, in declaration order, each under its own name; a non-public field is a
 * member only where the map names it; order puts the named members first. A member entry applies to
 * the subclasses too. Values: Strings, primitives and their wrappers, Dates (ISO-8601 instants),
 * byte[] (BASE64), beans (their members inside the member's element), Lists and arrays (one item
 * element each: listElement for simple values, the item class's element for beans) and Maps (one
 * mapElement key='…' each, or, with keyMember, the beans themselves keyed by that member).
 * The XML is one line with no declaration and attributes in single quotes; null members and empty
 * collections are left out; members missing from the XML keep the values of the no-argument
 * constructor. */
package com.ejie.r01f.xml.marshalling;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.ejie.r01f.reflection.ReflectionUtils;

public class XOManager {

	private static final String LIST_ELEMENT = "listElement";
	private static final String MAP_ELEMENT = "mapElement";
	private static final Map<String,ObjectMap> MAPS = new ConcurrentHashMap<String,ObjectMap>();

	public static String getXML(String mapPath, Object obj) throws XOMarshallerException {
		ObjectMap map = _map(mapPath);
		StringBuilder sb = new StringBuilder();
		map.writeBean(sb, map.elementOf(obj.getClass()), obj);
		return sb.toString();
	}

	public static Object getObject(String mapPath, String xml) throws XOMarshallerException {
		if (xml == null) throw new XOMarshallerException("No XML to unmarshal");
		return getObject(mapPath, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	public static Object getObject(String mapPath, InputStream xml) throws XOMarshallerException {
		ObjectMap map = _map(mapPath);
		Element root = _parse(xml).getDocumentElement();
		Class<?> type = map.classOf(root.getNodeName());
		if (type == null) throw new XOMarshallerException("No class is mapped to the element <" + root.getNodeName() + ">");
		return map.readBean(root, type);
	}

	private static Document _parse(InputStream in) throws XOMarshallerException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(false);
			javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(new org.xml.sax.helpers.DefaultHandler() {
				@Override
				public void fatalError(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
					throw e;
				}
			});
			return builder.parse(in);
		} catch (Exception e) {
			throw new XOMarshallerException("Malformed XML: " + e.getMessage(), e);
		}
	}

	private static ObjectMap _map(String mapPath) throws XOMarshallerException {
		if (mapPath == null) throw new XOMarshallerException("No object map path");
		ObjectMap map = MAPS.get(mapPath);
		if (map == null) {
			try {
				File file = new File(mapPath);
				URL url = file.isFile() ? file.toURI().toURL() : XOManager.class.getClassLoader().getResource(mapPath);
				if (url == null) throw new XOMarshallerException("No object map at " + mapPath);
				try (InputStream in = url.openStream()) {
					map = new ObjectMap(_parse(in).getDocumentElement());
				}
			} catch (XOMarshallerException e) {
				throw e;
			} catch (Exception e) {
				throw new XOMarshallerException("Unreadable object map " + mapPath, e);
			}
			MAPS.put(mapPath, map);
		}
		return map;
	}

	/** What the map says of one member. */
	private static class Member {
		Field field;
		String element;
		boolean attribute;
		boolean cdata;
		Class<?> itemClass;
		String itemElement;
		String keyMember;
	}

	/** The classes of one map file, and their members once worked out. */
	private static class ObjectMap {

		private final Map<Class<?>,Element> entries = new HashMap<Class<?>,Element>();
		private final Map<String,Class<?>> classesByElement = new HashMap<String,Class<?>>();
		private final Map<Class<?>,List<Member>> members = new ConcurrentHashMap<Class<?>,List<Member>>();

		ObjectMap(Element root) throws ClassNotFoundException {
			for (Element entry : _children(root, "class")) {
				Class<?> type = Class.forName(entry.getAttribute("name"));
				entries.put(type, entry);
				classesByElement.put(elementOf(type), type);
			}
		}

		String elementOf(Class<?> type) {
			Element entry = entries.get(type);
			if (entry != null && entry.hasAttribute("element")) return entry.getAttribute("element");
			String name = type.getSimpleName();
			return Character.toLowerCase(name.charAt(0)) + name.substring(1);
		}

		Class<?> classOf(String element) {
			return classesByElement.get(element);
		}

		List<Member> membersOf(Class<?> type) throws XOMarshallerException {
			List<Member> list = members.get(type);
			if (list != null) return list;
			// the map's member entries, the subclass's winning
			Map<String,Element> overrides = new HashMap<String,Element>();
			String order = "";
			for (Class<?> c = type; c != null; c = c.getSuperclass()) {
				Element entry = entries.get(c);
				if (entry == null) continue;
				for (Element m : _children(entry, "member")) overrides.putIfAbsent(m.getAttribute("name"), m);
				if (order.isEmpty()) order = entry.getAttribute("order").trim();
			}
			list = new ArrayList<Member>();
			for (Field f : ReflectionUtils.getAllFieldsArray(type)) {
				int mod = f.getModifiers();
				Element m = overrides.get(f.getName());
				if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || (m == null && (!Modifier.isPublic(mod) || Modifier.isTransient(mod)))) continue;
				Member member = new Member();
				member.field = f;
				f.setAccessible(true);
				member.element = m != null && m.hasAttribute("element") ? m.getAttribute("element") : f.getName();
				if (m != null) {
					member.attribute = "true".equals(m.getAttribute("attribute"));
					member.cdata = "true".equals(m.getAttribute("cdata"));
					member.itemElement = m.hasAttribute("itemElement") ? m.getAttribute("itemElement") : null;
					member.keyMember = m.hasAttribute("keyMember") ? m.getAttribute("keyMember") : null;
					try {
						member.itemClass = m.hasAttribute("itemClass") ? Class.forName(m.getAttribute("itemClass")) : null;
					} catch (ClassNotFoundException e) {
						throw new XOMarshallerException("Unknown item class in the map: " + m.getAttribute("itemClass"), e);
					}
				}
				list.add(member);
			}
			if (!order.isEmpty()) {
				final List<String> first = Arrays.asList(order.split("[\\s,]+"));
				List<Member> ordered = new ArrayList<Member>();
				for (String name : first) for (Member m : list) if (m.field.getName().equals(name)) ordered.add(m);
				for (Member m : list) if (!first.contains(m.field.getName())) ordered.add(m);
				list = ordered;
			}
			members.put(type, list);
			return list;
		}

		// ---------------------------------------------------------------- object -> XML

		void writeBean(StringBuilder sb, String element, Object bean) throws XOMarshallerException {
			List<Member> list = membersOf(bean.getClass());
			sb.append('<').append(element);
			StringBuilder body = new StringBuilder();
			for (Member m : list) {
				Object value = _get(m.field, bean);
				if (value == null) continue;
				if (m.attribute) {
					sb.append(' ').append(m.element).append("='").append(_escape(_text(value))).append('\'');
				} else {
					writeValue(body, m.element, value, m);
				}
			}
			sb.append('>').append(body).append("</").append(element).append('>');
		}

		void writeValue(StringBuilder sb, String element, Object value, Member m) throws XOMarshallerException {
			Class<?> type = value.getClass();
			if (_isSimple(type)) {
				String text = _text(value);
				sb.append('<').append(element).append('>');
				sb.append(m != null && m.cdata ? "<![CDATA[" + text.replace("]]>", "]]]]><![CDATA[>") + "]]>" : _escape(text));
				sb.append("</").append(element).append('>');
			} else if (value instanceof Collection || type.isArray()) {
				Collection<?> items = value instanceof Collection ? (Collection<?>) value : _arrayAsList(value);
				if (items.isEmpty()) return;
				sb.append('<').append(element).append('>');
				for (Object item : items) {
					if (item != null) writeValue(sb, _itemElement(m, item), item, null);
				}
				sb.append("</").append(element).append('>');
			} else if (value instanceof Map) {
				Map<?,?> entries = (Map<?,?>) value;
				if (entries.isEmpty()) return;
				sb.append('<').append(element).append('>');
				for (Map.Entry<?,?> entry : entries.entrySet()) {
					if (entry.getValue() == null) continue;
					if (m != null && m.keyMember != null) {
						writeValue(sb, _itemElement(m, entry.getValue()), entry.getValue(), null);
					} else {
						String itemElement = m != null && m.itemElement != null ? m.itemElement : MAP_ELEMENT;
						sb.append('<').append(itemElement).append(" key='").append(_escape(_text(entry.getKey()))).append("'>");
						Object v = entry.getValue();
						if (_isSimple(v.getClass())) sb.append(_escape(_text(v)));
						else writeValue(sb, elementOf(v.getClass()), v, null);
						sb.append("</").append(itemElement).append('>');
					}
				}
				sb.append("</").append(element).append('>');
			} else {
				writeBean(sb, element, value);
			}
		}

		private String _itemElement(Member m, Object item) {
			if (m != null && m.itemElement != null) return m.itemElement;
			return _isSimple(item.getClass()) ? LIST_ELEMENT : elementOf(item.getClass());
		}

		// ---------------------------------------------------------------- XML -> object

		Object readBean(Element element, Class<?> type) throws XOMarshallerException {
			Object bean = _newInstance(type);
			for (Member m : membersOf(type)) {
				if (m.attribute) {
					if (element.hasAttribute(m.element)) _set(m.field, bean, _parseSimple(element.getAttribute(m.element), m.field.getType()));
					continue;
				}
				Element child = _child(element, m.element);
				if (child != null) _set(m.field, bean, readValue(child, m.field.getType(), m.field.getGenericType(), m, _get(m.field, bean)));
			}
			return bean;
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		Object readValue(Element element, Class<?> type, Type genericType, Member m, Object current) throws XOMarshallerException {
			if (_isSimple(type) || type == Object.class) return _parseSimple(element.getTextContent(), type);
			if (type.isArray() || Collection.class.isAssignableFrom(type)) {
				Class<?> itemType = type.isArray() ? type.getComponentType() : _typeArgument(genericType, 0, m);
				List<Object> items = new ArrayList<Object>();
				for (Element child : _children(element, null)) items.add(_readItem(child, itemType));
				if (type.isArray()) {
					Object array = Array.newInstance(itemType, items.size());
					for (int i = 0; i < items.size(); i++) Array.set(array, i, items.get(i));
					return array;
				}
				Collection collection = current != null ? (Collection) current : (Collection) _newCollection(type, new ArrayList());
				collection.clear();
				collection.addAll(items);
				return collection;
			}
			if (Map.class.isAssignableFrom(type)) {
				Class<?> keyType = _typeArgument(genericType, 0, null);
				Class<?> valueType = _typeArgument(genericType, 1, m);
				Map map = current != null ? (Map) current : (Map) _newCollection(type, new LinkedHashMap());
				map.clear();
				for (Element child : _children(element, null)) {
					if (m != null && m.keyMember != null) {
						Object value = _readItem(child, valueType);
						Object key = null;
						for (Member km : membersOf(value.getClass())) if (km.field.getName().equals(m.keyMember)) key = _get(km.field, value);
						map.put(key, value);
					} else {
						Object key = _parseSimple(child.getAttribute("key"), keyType);
						List<Element> bean = _children(child, null);
						map.put(key, bean.isEmpty() ? _parseSimple(child.getTextContent(), valueType) : _readItem(bean.get(0), valueType));
					}
				}
				return map;
			}
			return readBean(element, type);
		}

		private Object _readItem(Element child, Class<?> itemType) throws XOMarshallerException {
			Class<?> mapped = classOf(child.getNodeName());
			if (mapped != null && itemType.isAssignableFrom(mapped)) return readBean(child, mapped);
			return readValue(child, itemType, itemType, null, null);
		}

		private static Class<?> _typeArgument(Type genericType, int index, Member m) {
			if (m != null && m.itemClass != null) return m.itemClass;
			if (genericType instanceof ParameterizedType) {
				Type[] args = ((ParameterizedType) genericType).getActualTypeArguments();
				if (args.length > index) {
					Type arg = args[index];
					if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
					if (arg instanceof Class) return (Class<?>) arg;
				}
			}
			return Object.class;
		}

		private static Object _newCollection(Class<?> type, Object fallback) throws XOMarshallerException {
			return type.isInterface() || Modifier.isAbstract(type.getModifiers()) ? fallback : _newInstance(type);
		}
	}

	// -------------------------------------------------------------------- helpers

	private static boolean _isSimple(Class<?> type) {
		return type.isPrimitive() || type == String.class || type == Character.class || type == Boolean.class
			|| Number.class.isAssignableFrom(type) || type == Date.class || type == byte[].class || type.isEnum();
	}

	private static String _text(Object value) {
		if (value instanceof Date) return ((Date) value).toInstant().toString();
		if (value instanceof byte[]) return Base64.getEncoder().encodeToString((byte[]) value);
		return value.toString();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object _parseSimple(String text, Class<?> type) throws XOMarshallerException {
		try {
			if (type == String.class || type == Object.class) return text;
			if (type == byte[].class) return Base64.getMimeDecoder().decode(text);
			if (type == Date.class) return Date.from(Instant.parse(text.trim()));
			if (type == char.class || type == Character.class) return text.isEmpty() ? '\0' : text.charAt(0);
			if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, text.trim());
			String t = text.trim();
			if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(t);
			if (type == int.class || type == Integer.class) return Integer.valueOf(t);
			if (type == long.class || type == Long.class) return Long.valueOf(t);
			if (type == double.class || type == Double.class) return Double.valueOf(t);
			if (type == float.class || type == Float.class) return Float.valueOf(t);
			if (type == short.class || type == Short.class) return Short.valueOf(t);
			if (type == byte.class || type == Byte.class) return Byte.valueOf(t);
			if (type == BigDecimal.class) return new BigDecimal(t);
		} catch (RuntimeException e) {
			throw new XOMarshallerException("Not a " + type.getSimpleName() + ": " + text, e);
		}
		throw new XOMarshallerException("Cannot read a " + type.getName() + " from text");
	}

	private static String _escape(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '\'': sb.append("&apos;"); break;
				case '"': sb.append("&quot;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private static List<Object> _arrayAsList(Object array) {
		List<Object> list = new ArrayList<Object>();
		for (int i = 0; i < Array.getLength(array); i++) list.add(Array.get(array, i));
		return list;
	}

	private static Object _newInstance(Class<?> type) throws XOMarshallerException {
		try {
			Constructor<?> ctor = type.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw new XOMarshallerException("Cannot build a " + type.getName() + " with no arguments", e);
		}
	}

	private static Object _get(Field f, Object bean) throws XOMarshallerException {
		try {
			return f.get(bean);
		} catch (IllegalAccessException e) {
			throw new XOMarshallerException("Cannot read " + f, e);
		}
	}

	private static void _set(Field f, Object bean, Object value) throws XOMarshallerException {
		try {
			f.set(bean, value);
		} catch (IllegalAccessException | IllegalArgumentException e) {
			throw new XOMarshallerException("Cannot set " + f, e);
		}
	}

	/** The child elements, all of them or those of one name. */
	private static List<Element> _children(Element parent, String name) {
		List<Element> children = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && (name == null || name.equals(n.getNodeName()))) children.add((Element) n);
		}
		return children;
	}

	private static Element _child(Element parent, String name) {
		List<Element> children = _children(parent, name);
		return children.isEmpty() ? null : children.get(0);
	}
}
