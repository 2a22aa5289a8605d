/*
 * Bundles a Resultado, the OperationData it answers and a map of AditionalData entries, and
 * round-trips through XML with XOManager using the objectMapPath entry of the p12ft properties.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.Map;

public class OperationResult implements Serializable,Initializable {

	private static final long serialVersionUID = 5473106472349515860L;
	
	/********************** POJO Raiz**************************/
	
	public Resultado resultado;
	
	public OperationData operationData;
	
	public Map<String,AditionalData> aditionalDataList;
	
	public OperationResult(){
		ObjectUtils.initialize(this);
	}
	
	
	public String  toXML() throws XOMarshallerException {
		return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	}
	
	public static OperationResult getObject(String xml) throws XOMarshallerException {
		// The cast assumes the XML root maps to OperationResult under that mapping; another root
		// type makes it throw ClassCastException.
		return (OperationResult)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"),xml);
	}

}
