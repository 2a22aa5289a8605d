/*
 * Carries a file create or delete request (operacion, adminOid, idToken, the file name and its
 * content), converting it to and from XML through XOManager with the p12ft object map path.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.util.ObjectUtils;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

/**
 * Objeto para la peticion de borrado y creacion de ficheros
 */
public class FileManagerRequest
	 implements Serializable,Initializable {
	
	private static final long serialVersionUID = -228333741730355567L;
	
	
	/**
	 * These are the expected values for operacion, but nothing in this class checks that operacion
	 * holds one of them.
	 */
	public static final String DELETE = "DELETE";
	public static final String CREATE = "CREATE";
	
	public String operacion;
	public String adminOid;
	public String idToken;
	public String fileName;
	public String content;
	
	public FileManagerRequest(){
		 ObjectUtils.initialize(this);
   }
	
	public String toXML()
	    throws XOMarshallerException {
	    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	  }
	
	
	public static FileManagerRequest getObject(String xml)
	    throws XOMarshallerException {
	    return (FileManagerRequest)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	  }
}
