/*
 * Pairs a document string with a list of MetadataItem entries, and converts itself to and from XML
 * through XOManager with the map path from the p12ft properties.
 */
package p12f.exe.pasarelapagos.objects;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseAuthData
	extends Object
	 implements Serializable,Initializable {


	private static final long serialVersionUID = -3194914768058713957L;
	
	public String document;
    /**
     * The list starts empty, so callers can add items without a null check.
     */
    public List<MetadataItem> metadataList  = new ArrayList<MetadataItem>(); 


	/**
	 * Although the class implements Initializable, this constructor does not call
	 * ObjectUtils.initialize.
	 */
	public BaseAuthData(){
    super();
  }

	
	  public String toXML()
	    throws XOMarshallerException {
	    return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
	  }
	
	
	public static BaseAuthData getObject(String xml)
	    throws XOMarshallerException {
	    return (BaseAuthData)XOManager.getObject(XMLProperties.get("p12ft", "objectMapPath"), xml);
	  }
}
