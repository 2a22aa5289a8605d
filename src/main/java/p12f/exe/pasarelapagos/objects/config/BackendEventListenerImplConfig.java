/*
 * Holds the configuration of one backend event listener: an id, the listener class name, free-form
 * string properties and a bitmap string with one '1' or '0' character per event. Each
 * BACKEND_EVENTS constant fixes the index of its character in that string, and the paired is/set
 * accessors read or rewrite that single index. EVENT_BIT_MAP_CODES supplies the two characters.
 * BACKEND_EVENT_IMPL maps listener class names to short type ids. getObject and toXML convert the
 * whole object from and to XML through XOManager, using a mapping path read from XMLProperties.
 */
package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;
import com.google.gwt.core.shared.GwtIncompatible;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BackendEventListenerImplConfig implements Serializable {
	// serialVersionUID
	private static final long serialVersionUID = -2336177675298801846L;
	
	// Constantes
	private static final int NUM_EVENTS = 16;
	/**
	 * Every one of the 16 characters is '1', so every is*EventActive accessor returns true.
	 */
	public static final String ALL_EVENTS = "1111111111111111";
	public static final String NO_EVENTS = "0000000000000000";
	/**
	 * Has '1' at the even indexes 0, 2, …, 14, which are the positions of the *_SIMPLE events. For
	 * example, isPayOkSimpleEventActive reads index 0 and gets true, while
	 * isPayOkGroupedEventActive reads index 1 and gets false.
	 */
	public static final String ALL_SIMPLE_EVENTS = "1010101010101010";
	/**
	 * Has '1' at the odd indexes 1, 3, …, 15, which are the positions of the *_GROUPED events, so
	 * it is the complement of ALL_SIMPLE_EVENTS.
	 */
	public static final String ALL_GROUP_EVENTS = "0101010101010101";
	
	/**
	 * 	oid
	 */
	public String id;
	
	/**
	 * 	mapa de bits con los eventos activos
	 */
	public String eventListenerMethodBitMap;
	
	/**
	 * 	implementacion que recibirá el evento
	 */
	public String eventListenerClass;
	
	/**
	 * 	Propiedades
	 */
	public Map<String,String> properties;
	
	/**
	 * Constructor públic
	 */
	public BackendEventListenerImplConfig() {
		// Only the properties map is created here. id, eventListenerClass and
		// eventListenerMethodBitMap stay null, so any is/set event accessor throws
		// NullPointerException until the bitmap is assigned.
		this.properties = new HashMap<String, String>();
	}
	
	/**
	 * 	Constructor
	 * @param id
	 * @param eventListenerMethodBitMap
	 * @param eventListenerClass
	 */
	public BackendEventListenerImplConfig(String id, String eventListenerMethodBitMap,  String eventListenerClass) {
		this.id =id;
		// The bitmap is stored as given, with no check on its length or characters. The accessors
		// later index it directly, so it needs at least position + 1 characters for each event
		// they read.
		this.eventListenerMethodBitMap = eventListenerMethodBitMap;
		this.eventListenerClass = eventListenerClass;
		this.properties = new HashMap<String, String>();
	}
	
	/**
	 * 	Crea un objeto a partir de su XML
	 * @param xml
	 * @return
	 * @throws XOMarshallerException
	 */
	@GwtIncompatible
	public static BackendEventListenerImplConfig getObject(final String xml) throws XOMarshallerException {
		// The mapping path is looked up under "p12ft"/"objectMapPath" on each call. If the
		// unmarshalled object is not of this class, the cast throws ClassCastException.
		return (BackendEventListenerImplConfig)
					XOManager.getObject(XMLProperties.get("p12ft",
														  "objectMapPath"),
										xml);
	}
	/**
	 * 	Devuelve el objeto serializado en XML
	 * @return
	 * @throws XOMarshallerException
	 */
	@GwtIncompatible
	public String toXML() throws XOMarshallerException {
		// Uses the same mapping path as getObject, so parsing and serialising share one mapping
		// definition.
		return XOManager.getXML(XMLProperties.get("p12ft",
										      	  "objectMapPath"),
						  		this);
	}
	 
	
	/* CONSTANTES */
	
	public enum BACKEND_EVENT_IMPL implements Serializable {
		
		/**
		 * Each constant pairs a short type id with a fully qualified listener class name.
		 * getImplTypeByClass reads these pairs in the class-to-id direction.
		 */
		RPC("RPC","p12gt.exe.pasarelapagos.events.backend.BackendEventListenerRPCServletImpl"),
		HTTP("HTTP","p12gt.exe.pasarelapagos.events.backend.BackendEventListenerHTTPServletImpl"),
		JMS("JMS","p12gt.exe.pasarelapagos.events.backend.BackendEventListenerJMSQueueImpl"),
		MAIL("MAIL","p12gt.exe.pasarelapagos.events.backend.BackendEventListenerMailImpl"),
		ERPI("ERPI","p12gt.exe.pasarelapagos.events.backend.BackendEventListenerERPIImpl");
		
		/* PROPIEDADES */
		public String id;
		public String implClass;
		
		/**
		 * 	Constructor
		 * @param id
		 * @param implClass
		 */
		private BACKEND_EVENT_IMPL(String id, String implClass){
			this.id=id;
			this.implClass=implClass;
		}
		
		/**
		 * 	Devuelve el id del tipo de implementacion segun la clase
		 * @param implClass
		 * @return
		 */
		public static String getImplTypeByClass(String implClass){
			// Scans the constants in declaration order and uses an exact, case-sensitive equals on
			// the class name. For example, the HTTP class name returns "HTTP". An unknown name or
			// null returns null, because equals(null) is false for every constant.
			for (BACKEND_EVENT_IMPL e : BACKEND_EVENT_IMPL.values()){
				if (e.implClass.equals(implClass)){
					return e.id;
				}
			}
			return null;
		}
	}
	
	/**
	 * Each event has a string id, an active flag and a fixed index in the bitmap: simple events
	 * use even indexes and grouped events use odd ones. All simple events are declared first, so
	 * values() does not follow bitmap order. For example, the second value, PAY_NO_OK_SIMPLE, sits
	 * at index 2.
	 */
	public enum BACKEND_EVENTS implements Serializable {
		PAY_OK_SIMPLE("PAYOK_SIMPLE",true,0),
		PAY_NO_OK_SIMPLE("PAYNOOK_SIMPLE",true,2),
		REFUND_OK_SIMPLE("REFUNDOK_SIMPLE",true,4),
		REFUND_ACCEPTED_OK_SIMPLE("REFUNDACCEPTEDOK_SIMPLE",true,6),
		REFUND_ACCEPTED_NO_OK_SIMPLE("REFUNDACCEPTEDNOOK_SIMPLE",true,8),
		ENFORCED_OK_SIMPLE("ENFORCEDOK_SIMPLE",true,10),
		ENFORCED_ACCEPTED_OK_SIMPLE("ENFORCEDACCEPTEDOK_SIMPLE",true,12),
		ENFORCED_ACCEPTED_NO_OK_SIMPLE("ENFORCEDACCEPTEDNOOK_SIMPLE",true,14),
		/**
		 * The grouped events start at index 1 and interleave with the simple ones. For example,
		 * PAY_OK_GROUPED (1) sits right after PAY_OK_SIMPLE (0).
		 */
		PAY_OK_GROUPED("PAYOK_GROUPED",true,1),
		PAY_NO_OK_GROUPED("PAYNOOK_GROUPED",true,3),
		REFUND_OK_GROUPED("REFUNDOK_GROUPED",true,5),
		REFUND_ACCEPTED_OK_GROUPED("REFUNDACCEPTEDOK_GROUPED",true,7),
		REFUND_ACCEPTED_NO_OK_GROUPED("REFUNDACCEPTEDNOOK_GROUPED",true,9),
		ENFORCED_OK_GROUPED("ENFORCEDOK_GROUPED",true,11),
		ENFORCED_ACCEPTED_OK_GROUPED("ENFORCEDACCEPTEDOK_GROUPED",true,13),
		ENFORCED_ACCEPTED_NO_OK_GROUPED("ENFORCEDACCEPTEDNOOK_GROUPED",true,15)
		;
		
		/* PROPIEDADES */
		
		/**
		 * 	Identificador del evento
		 */
		public String id;
		
		/**
		 * 	true: está activo el evento
		 */
		public boolean throwEvent;
		
		/**
		 * 	posicion en el bitmap
		 */
		public int positionInBitMap;
		
		/* CONTADOR DE ELEMENTOS ACTIVOS */
		
		/**
		 * 	Num. elementos
		 * 	(sin inicializador: se incrementa desde los constructores de las constantes,
		 * 	que se ejecutan antes de los inicializadores estaticos)
		 */
		private static int numElements;
		
		/**
		 * 	Metodo privado para incrementar el numero de elementos
		 */
		private static void addNumEvent(){
			// Only the constructor calls this, and only when throwEvent is true.
			numElements++;
		}
		
		/**
		 * 	Devuelve el número de eventos activos
		 * @return
		 */
		public static int getNumEvents(){
			// Returns 16, because every listed constant passes throwEvent = true. The count
			// depends on the enum definition, not on the bits set in any configuration's bitmap.
			return numElements;
		}
		
		
		/* CONSTRUCTOR Y GETTER */
		
		/**
		 * 	Constructor simple
		 * @param id
		 * @param throwEvent
		 */
		private BACKEND_EVENTS(String id, boolean throwEvent){
			// Uses -1 to mean no bitmap index. None of the listed constants use this constructor;
			// all of them pass an explicit position.
			this(id,throwEvent, -1);
		}
		/**
		 * 	Constructor
		 * @param id
		 * @param throwEvent
		 * @param positionInBitMap
		 */
		private BACKEND_EVENTS(String id, boolean throwEvent, int positionInBitMap){
			this.id=id;
			this.throwEvent=throwEvent;
			this.positionInBitMap=positionInBitMap;
			// Counting here works because Java creates enum constants once, in declaration order,
			// during class initialisation, so each flagged constant adds exactly one.
			if (throwEvent){
				addNumEvent();
			}
		}
		
		/**
		 * 	Devuelve el evento segun el id
		 * @param id
		 * @return
		 */
		public static BACKEND_EVENTS getById(String id){
			// Linear scan with an exact match on the id string, not on the constant name. The ids
			// drop the underscore after PAY, REFUND and ENFORCED, so getById("PAYOK_SIMPLE")
			// returns PAY_OK_SIMPLE, while getById("PAY_OK_SIMPLE") returns null. A null or
			// unknown id also returns null.
			for (BACKEND_EVENTS e : BACKEND_EVENTS.values()){
				if (e.id.equals(id)){
					return e;
				}
			}
			return null;
		}
	}
	
	/**
	 * 	CODIGOS DE EVENTO
	 */
	public enum EVENT_BIT_MAP_CODES implements Serializable {
		/**
		 * These are the only two characters the setters write. They match the characters in the
		 * ALL_/NO_ constants.
		 */
		ACTIVO('1'),
		INACTIVO('0');
		/**
		 * 	Constructor  privado
		 * @param code
		 */
		private EVENT_BIT_MAP_CODES(char code){
			this.code=code;
		}	
		/**
		 * The character that the getters compare against and the setters write into the bitmap.
		 */
		public char code;	
	}
	
	/* ***
	 * 	getters y setters
	 */
	
	public  boolean isPayOkSimpleEventActive(){
		// Returns true only when the character at index 0 is '1'; '0' or any other character gives
		// false. A null bitmap throws NullPointerException, and an empty one throws
		// ArrayIndexOutOfBoundsException.
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		return auxMap[BACKEND_EVENTS.PAY_OK_SIMPLE.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Works on a copy of the characters, changes index 0 only, then replaces the field with a new
	 * String of the same length. For example, setting true on NO_EVENTS gives "1000000000000000".
	 */
	public void setPayOkSimpleEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.PAY_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.PAY_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	/**
	 * Reads index 1, so on ALL_GROUP_EVENTS it returns true and on ALL_SIMPLE_EVENTS it returns
	 * false.
	 */
	public  boolean isPayOkGroupedEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		return auxMap[BACKEND_EVENTS.PAY_OK_GROUPED.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 1 only. For example, "1000000000000000" with true becomes "1100000000000000".
	 */
	public void setPayOkGroupedEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.PAY_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.PAY_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	
	public  boolean isPayNoOkSimpleEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 2, so the bitmap must have at least 3 characters.
		return auxMap[BACKEND_EVENTS.PAY_NO_OK_SIMPLE.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 2 and leaves the other indexes as they were.
	 */
	public void setPayNoOkSimpleEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.PAY_NO_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.PAY_NO_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	public  boolean isPayNoOkGroupedEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 3.
		return auxMap[BACKEND_EVENTS.PAY_NO_OK_GROUPED.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 3 only; a bitmap shorter than 4 characters throws before the field changes.
	 */
	public void setPayNoOkGroupedEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.PAY_NO_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.PAY_NO_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	
	public  boolean isRefundOkSimpleEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 4.
		return auxMap[BACKEND_EVENTS.REFUND_OK_SIMPLE.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 4 only.
	 */
	public void setRefundOkSimpleEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.REFUND_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.REFUND_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	public  boolean isRefundOkGroupedEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 5.
		return auxMap[BACKEND_EVENTS.REFUND_OK_GROUPED.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 5. For example, setting true on NO_EVENTS gives "0000010000000000".
	 */
	public void setRefundOkGroupedEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.REFUND_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.REFUND_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	
	public  boolean isRefundAcceptedOkSimpleEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 6.
		return auxMap[BACKEND_EVENTS.REFUND_ACCEPTED_OK_SIMPLE.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 6 only.
	 */
	public void setRefundAcceptedOkSimpleEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.REFUND_ACCEPTED_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.REFUND_ACCEPTED_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	
	public  boolean isRefundAcceptedOkGroupedEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 7.
		return auxMap[BACKEND_EVENTS.REFUND_ACCEPTED_OK_GROUPED.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 7 only.
	 */
	public void setRefundAcceptedOkGroupedEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.REFUND_ACCEPTED_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.REFUND_ACCEPTED_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	
	public  boolean isRefundAcceptedNoOkSimpleEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 8.
		return auxMap[BACKEND_EVENTS.REFUND_ACCEPTED_NO_OK_SIMPLE.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 8 only.
	 */
	public void setRefundAcceptedNoOkSimpleEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.REFUND_ACCEPTED_NO_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.REFUND_ACCEPTED_NO_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	public  boolean isRefundAcceptedNoOkGroupedEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 9.
		return auxMap[BACKEND_EVENTS.REFUND_ACCEPTED_NO_OK_GROUPED.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 9 only.
	 */
	public void setRefundAcceptedNoOkGroupedEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.REFUND_ACCEPTED_NO_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.REFUND_ACCEPTED_NO_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	public  boolean isEnforcedOkSimpleEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 10, so the bitmap must have at least 11 characters.
		return auxMap[BACKEND_EVENTS.ENFORCED_OK_SIMPLE.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 10 only.
	 */
	public void setEnforcedOkSimpleEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.ENFORCED_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.ENFORCED_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	public  boolean isEnforcedOkGroupedEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 11.
		return auxMap[BACKEND_EVENTS.ENFORCED_OK_GROUPED.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 11 only.
	 */
	public void setEnforcedOkGroupedEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.ENFORCED_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.ENFORCED_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	
	public  boolean isEnforcedAcceptedOkSimpleEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 12.
		return auxMap[BACKEND_EVENTS.ENFORCED_ACCEPTED_OK_SIMPLE.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 12 only.
	 */
	public void setEnforcedAcceptedOkSimpleEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.ENFORCED_ACCEPTED_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.ENFORCED_ACCEPTED_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	
	public  boolean isEnforcedAcceptedOkGroupedEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 13.
		return auxMap[BACKEND_EVENTS.ENFORCED_ACCEPTED_OK_GROUPED.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 13 only.
	 */
	public void setEnforcedAcceptedOkGroupedEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.ENFORCED_ACCEPTED_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.ENFORCED_ACCEPTED_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	
	public  boolean isEnforcedAcceptedNoOkSimpleEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 14, the last simple event, so ALL_SIMPLE_EVENTS gives true here.
		return auxMap[BACKEND_EVENTS.ENFORCED_ACCEPTED_NO_OK_SIMPLE.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 14 only.
	 */
	public void setEnforcedAcceptedNoOkSimpleEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.ENFORCED_ACCEPTED_NO_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.ENFORCED_ACCEPTED_NO_OK_SIMPLE.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}
	
	public  boolean isEnforcedAcceptedNoOkGroupedEventActive(){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		// Reads index 15, the last character of a 16-character bitmap, so any shorter bitmap
		// throws ArrayIndexOutOfBoundsException here.
		return auxMap[BACKEND_EVENTS.ENFORCED_ACCEPTED_NO_OK_GROUPED.positionInBitMap] == EVENT_BIT_MAP_CODES.ACTIVO.code;
	}
	/**
	 * Rewrites index 15. For example, setting false on ALL_EVENTS gives "1111111111111110".
	 */
	public void setEnforcedAcceptedNoOkGroupedEventActive(boolean active){
		char[] auxMap= this.eventListenerMethodBitMap.toCharArray();
		if (active){
			auxMap[BACKEND_EVENTS.ENFORCED_ACCEPTED_NO_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.ACTIVO.code;
		}else{
			auxMap[BACKEND_EVENTS.ENFORCED_ACCEPTED_NO_OK_GROUPED.positionInBitMap] = EVENT_BIT_MAP_CODES.INACTIVO.code;
		}
		this.eventListenerMethodBitMap = new String(auxMap);
	}

}
