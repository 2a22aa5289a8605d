/*
 * Keeps two masks as strings of '0' and '1'. The first is an eleven-position event mask in which
 * each position switches one listener event on or off. The second is a three-position
 * configuration mask whose first position asks for multiple events to be sent zipped. Constructors
 * and setEventBitMap normalise input through _getBitMapFromString, and each enable/disable method
 * rewrites one character after _checkBitMap has given a null mask a starting value. The AND
 * methods narrow the mask to one event family, and getObject rebuilds an instance from XML and
 * then applies the optional sendEventsZipped flag to the configuration mask.
 */
package p12f.exe.pasarelapagos.objects.config;

import com.ejie.r01f.util.StringUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

/**
 * Clase con la info de configuración necesaria para crear listeners p12f 
 */
public class HolderCertEventConfig 
	implements Serializable {
	
	private static final long serialVersionUID = -7657266438324449651L;
	
	/**
	 * Event positions as the toggle methods use them: 0-2 are initialize simple, multiple and
	 * multiple batch; 3-5 are send result simple, multiple and multiple batch; 6-8 are set result
	 * simple, multiple and multiple batch; 9-10 are partial result multiple and multiple batch.
	 */
	public static final String ALL_EVENTS_ENABLE = 							"11111111111"; 	// Habilita todos los eventos
	public static final String ALL_EVENTS_DISABLE = 						"00000000000"; 	// Dehabilita todos los eventos
	
	/**
	 * Family masks for the AND methods: the simple mask keeps positions 0, 3 and 6, and the
	 * multiple mask keeps the other eight. The no-batch and batch masks split those eight into 1,
	 * 4, 7, 9 and 2, 5, 8, 10.
	 */
	public static final String SIMPLE_EVENTS = 								"10010010000"; 	// Llamadas simples
	public static final String MULTIPLE_EVENTS = 							"01101101111"; 	// Llamadas multiples
	public static final String MULTIPLE_NO_BATCH_EVENTS = 					"01001001010"; 	// Llamadas multiples no por lote
	public static final String MULTIPLE_BATCH_EVENTS = 						"00100100101"; 	// Llamadas multiples por lote

	public static final String DEFAULT_CONF_EVENTS = 						"100";	 		// Envian los eventos multiples en un  fichero zip 
	
	
	private static final char  ENABLE_BIT =									'1';
	private static final char  DISABLE_BIT =								'0';
	
	private String eventBitMap;
	/**
	 * Three positions: 0 is zipped sending of multiple events, 1 is additional data in multiple
	 * events, and 2 is additional data in multiple batch events.
	 */
	private String configBitMap;
	/**
	 * Only read in getObject, where a non-null value overrides position 0 of configBitMap;
	 * setSendEventsZipped and the config toggles never update it.
	 */
	private Boolean sendEventsZipped;

	public HolderCertEventConfig() {
		eventBitMap = null; 					// por defecto sin mascara
		configBitMap = DEFAULT_CONF_EVENTS; 	// por defecto se envian en un zip
		sendEventsZipped = null; 				// por defecto sin valor
	}
	
	public HolderCertEventConfig(final String eventBitMapParam) {
		eventBitMap = _getBitMapFromString(eventBitMapParam,ALL_EVENTS_ENABLE); // por defecto = todas las mascaras en true
		 				
		configBitMap = DEFAULT_CONF_EVENTS; 	// por defecto se envian en un zip
	}
	
	public HolderCertEventConfig(final String eventBitMapParam, final boolean sendEventsZipped) {
	    eventBitMap = _getBitMapFromString(eventBitMapParam,ALL_EVENTS_ENABLE); // por defecto = todas las mascaras en true
		configBitMap = DEFAULT_CONF_EVENTS; 	// por defecto se envian en un zip
		// Only configBitMap changes here; the sendEventsZipped field stays null.
		setSendEventsZipped(sendEventsZipped);
	}
	
	public HolderCertEventConfig(final String eventBitMapParam, final String eventConfBitMap) {
		eventBitMap = _getBitMapFromString(eventBitMapParam,ALL_EVENTS_ENABLE); // por defecto = todas las mascaras en true
		
		// The configuration string is normalised against DEFAULT_CONF_EVENTS, so only its first
		// three characters are kept.
		configBitMap = _getBitMapFromString(eventConfBitMap,DEFAULT_CONF_EVENTS); 	// por defecto se envian en un zip
	}
	
	
	// Conf
	public boolean isSendEventsZipped() {
		// True when position 0 of configBitMap is '1'; the default "100" gives true.
		if(configBitMap.startsWith(ENABLE_BIT + "")) return true;
		return false;
	}
		
	public void setSendEventsZipped(boolean sendEventsZipped) {
		if(sendEventsZipped) {
			enableSendMultipleEventsZipped();
		} else {
			disableSendMultipleEventsZipped();
		}
	}

	public String getEventBitMap() {
		return eventBitMap;
	}

	/**
	 * A null mask is also the no-argument constructor's starting state. The per-event toggles can
	 * start from it, but the AND methods need a mask first because _makeANDOp reads its length.
	 */
	public void setVoidEventBitMap() {
		eventBitMap = null;
	}

	public void setEventBitMap(String eventBitMapParam) {
		eventBitMap =_getBitMapFromString(eventBitMapParam,ALL_EVENTS_ENABLE);
	}
	
	public void enableAllEvents() {
		eventBitMap = ALL_EVENTS_ENABLE;
	}

	public void disableAllEvents() {
		eventBitMap = ALL_EVENTS_DISABLE;
	}
	
	// Evento initialize simple -----------------------------------
	public void enableOnInitializeSimpleEvent() {
		// With a null mask, enabling starts from all zeros, so a null mask followed by this call
		// gives "10000000000".
		_checkBitMap(true);
		// Each toggle keeps the characters before and after its position and replaces only that
		// one. This needs the mask to have its full eleven characters.
		eventBitMap = ENABLE_BIT + eventBitMap.substring(1,eventBitMap.length());
	}
	
	public void disableOnInitializeSimpleEvent() {
		_checkBitMap(false);
		eventBitMap = DISABLE_BIT + eventBitMap.substring(1,eventBitMap.length());
	}
	
	// Evento initialize multiple -------------------------------------
	public void enableOnInitializeMultipleEvent() {
		_checkBitMap(true);
		eventBitMap = eventBitMap.substring(0,1) + ENABLE_BIT + eventBitMap.substring(2,eventBitMap.length());
	}
	
	public void disableOnInitializeMultipleEvent() {
		_checkBitMap(false);
		eventBitMap = eventBitMap.substring(0,1) + DISABLE_BIT + eventBitMap.substring(2,eventBitMap.length());
	}
	
	// Evento initialize multiple lote
	public void enableOnInitializeMultipleBatchEvent() {
		_checkBitMap(true);
		eventBitMap = eventBitMap.substring(0,2) + ENABLE_BIT + eventBitMap.substring(3,eventBitMap.length());
	}
	
	public void disableOnInitializeMultipleBatchEvent() {
		_checkBitMap(false);
		eventBitMap = eventBitMap.substring(0,2) + DISABLE_BIT + eventBitMap.substring(3,eventBitMap.length());
	}
	
	// Evento sendResultMessage Simple
	public void enableOnSendSimpleEvent() {
		_checkBitMap(true);
		eventBitMap = eventBitMap.substring(0,3) + ENABLE_BIT + eventBitMap.substring(4,eventBitMap.length());
	}
	
	public void disableOnSendSimpleEvent() {
		_checkBitMap(false);
		eventBitMap = eventBitMap.substring(0,3) + DISABLE_BIT + eventBitMap.substring(4,eventBitMap.length());
	}
	
	// Evento sendResultMessage Multiple
	public void enableOnSendMultipleEvent() {
		_checkBitMap(true);
		eventBitMap = eventBitMap.substring(0,4) + ENABLE_BIT + eventBitMap.substring(5,eventBitMap.length());
	}
	
	public void disableOnSendMultipleEvent() {
		_checkBitMap(false);
		eventBitMap = eventBitMap.substring(0,4) + DISABLE_BIT + eventBitMap.substring(5,eventBitMap.length());
	}

	// Evento sendResultMessage Multiple lote
	public void enableOnSendMultipleBatchEvent() {
		_checkBitMap(true);
		eventBitMap = eventBitMap.substring(0,5) + ENABLE_BIT + eventBitMap.substring(6,eventBitMap.length());
	}
	
	public void disableOnSendMultipleBatchEvent() {
		_checkBitMap(false);
		eventBitMap = eventBitMap.substring(0,5) + DISABLE_BIT + eventBitMap.substring(6,eventBitMap.length());
	}

	// Evento setResult Simple
	public void enableOnSetResultSimpleEvent() {
		_checkBitMap(true);
		eventBitMap = eventBitMap.substring(0,6) + ENABLE_BIT + eventBitMap.substring(7,eventBitMap.length());
	}
	
	public void disableOnSetResultSimpleEvent() {
		_checkBitMap(false);
		eventBitMap = eventBitMap.substring(0,6) + DISABLE_BIT + eventBitMap.substring(7,eventBitMap.length());
	}
	
	// Evento setResult Multiple
	public void enableOnSetResultMultipleEvent() {
		_checkBitMap(true);
		eventBitMap = eventBitMap.substring(0,7) + ENABLE_BIT + eventBitMap.substring(8,eventBitMap.length());
	}
	
	public void disableOnSetResultMultipleEvent() {
		_checkBitMap(false);
		eventBitMap = eventBitMap.substring(0,7) + DISABLE_BIT + eventBitMap.substring(8,eventBitMap.length());
	}

	// Evento setResult Multiple lote
	public void enableOnSetResultMultipleBatchEvent() {
		_checkBitMap(true);
		eventBitMap = eventBitMap.substring(0,8) + ENABLE_BIT + eventBitMap.substring(9,eventBitMap.length());
	}
	
	public void disableOnSetResultMultipleBatchEvent() {
		_checkBitMap(false);
		eventBitMap = eventBitMap.substring(0,8) + DISABLE_BIT + eventBitMap.substring(9,eventBitMap.length());
	}
	
	// Evento setPartialResult Multiple
	public void enableOnSetPartialResultMultipleEvent() {
		_checkBitMap(true);
		eventBitMap = eventBitMap.substring(0,9) + ENABLE_BIT + eventBitMap.substring(10,eventBitMap.length());
	}
	
	public void disableOnSetPartialResultMultipleEvent() {
		_checkBitMap(false);
		eventBitMap = eventBitMap.substring(0,9) + DISABLE_BIT + eventBitMap.substring(10,eventBitMap.length());
	}

	// Evento setPartialResult Multiple lote
	public void enableOnSetPartialResultMultipleBatchEvent() {
		_checkBitMap(true);
		// The last position is appended, so anything past the eleventh character is dropped.
		eventBitMap = eventBitMap.substring(0,10) + ENABLE_BIT;
	}
	
	public void disableOnSetPartialResultMultipleBatchEvent() {
		_checkBitMap(false);
		eventBitMap = eventBitMap.substring(0,10) +  DISABLE_BIT;
	}
	
	// Bitmap de Configuración 
	// i) posicion 0
	public String getConfigBitMap() {
		return configBitMap;
	}
	
	public void enableSendMultipleEventsZipped() {
		configBitMap = ENABLE_BIT + configBitMap.substring(1,configBitMap.length());
	}

	public void disableSendMultipleEventsZipped() {
		configBitMap = DISABLE_BIT + configBitMap.substring(1,configBitMap.length());
	}
	
	// II) posicion 1
	public void enableSendAditonalDataInMultipleEvents() {
		configBitMap = configBitMap.substring(0,1) + ENABLE_BIT + configBitMap.substring(2,configBitMap.length());
	}

	public void disableSendAditonalDataInMultipleEvents() {
		configBitMap = configBitMap.substring(0,1) + DISABLE_BIT + configBitMap.substring(2,configBitMap.length());
	}
	
	// III) posicion 2
	
	public void enableSendAditonalDataInMultipleBatchEvents() {
		// Position 2 is the last one, so the string is cut after two characters and the new bit
		// appended.
		configBitMap = configBitMap.substring(0,2) + ENABLE_BIT;
	}

	public void disableSendAditonalDataInMultipleBatchEvents() {
		configBitMap = configBitMap.substring(0,2) + DISABLE_BIT;
	}
	
	// AND de máscaras con el tipo de evento
	public void simpleBitMapAND() {
		// ANDing with SIMPLE_EVENTS keeps only the simple positions: "11111111111" becomes
		// "10010010000".
		eventBitMap = _makeANDOp(eventBitMap,SIMPLE_EVENTS);
	}
	
	public void multipleBitMapAND() {
		eventBitMap = _makeANDOp(eventBitMap,MULTIPLE_EVENTS);
	}
	
	public void multipleNoBatchBitMapAND() {
		eventBitMap = _makeANDOp(eventBitMap,MULTIPLE_NO_BATCH_EVENTS);
	}
	
	public void multipleBatchBitMapAND() {
		eventBitMap = _makeANDOp(eventBitMap,MULTIPLE_BATCH_EVENTS);
	}
	
	public String toXML() 
	throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft",
			"objectMapPath"),this);
	}
	/**
	 * After unmarshalling, an explicit sendEventsZipped value from the XML wins over position 0 of
	 * the configuration mask; when that value is absent, the mask is kept as read.
	 */
	public static HolderCertEventConfig getObject(String xml) 
	throws XOMarshallerException {
		HolderCertEventConfig conf = (HolderCertEventConfig)XOManager.getObject(XMLProperties.get("p12ft",
			"objectMapPath"),xml);
		if(conf.sendEventsZipped != null) {
			if(conf.sendEventsZipped) {
				conf.enableSendMultipleEventsZipped();
			} else {
				conf.disableSendMultipleEventsZipped();
			}
		}
		return conf;
	}
	
	// Utls	
	private String _getBitMapFromString(final String strBitMap,final String bitMapPatron) {
		// The input is cut to at most the pattern length and passed to rPadWithChar with '0' and
		// that length. Only the pattern's length matters, not its characters, and a null input
		// fails on substring.
		String bitMapResult = StringUtils.rPadWithChar(strBitMap.substring(0,Math.min(strBitMap.length(),bitMapPatron.length())),
								                       DISABLE_BIT,
								                       bitMapPatron.length());
		// Any character other than '0' or '1' becomes '0', so "1111x111111" turns into
		// "11110111111".
		for(int i=0; i < bitMapPatron.length(); i++) {
			char c = bitMapResult.charAt(i);
			if(c != DISABLE_BIT && c != ENABLE_BIT) {
				bitMapResult = bitMapResult.substring(0, i) + DISABLE_BIT + bitMapResult.substring(i + 1,bitMapResult.length());
			}
		}
		return bitMapResult;
	}
	
	/**
	 * Gives a null mask a starting value opposite to the coming change, so after the toggle only
	 * the touched event differs. For example, disabling from null gives all ones except that
	 * position.
	 */
	private void _checkBitMap(boolean enabling) {
		if(eventBitMap == null) {
			if(enabling) {
				disableAllEvents();
			} else {
				enableAllEvents();
			}
		}
	}

	/**
	 * Works on character codes: '0' and '1' differ only in the lowest bit, so '1' & '1' is '1' and
	 * any pair with '0' gives '0'. The key repeats via i % key.length() when the mask is longer.
	 */
	private String _makeANDOp(String bitMap, String key) {
		StringBuffer result = new StringBuffer("");
		for(int i=0;i<bitMap.length();i++) {
			result.append((char)(bitMap.charAt(i) & key.charAt(i % key.length())));
		}
		return result.toString();

	}
}
