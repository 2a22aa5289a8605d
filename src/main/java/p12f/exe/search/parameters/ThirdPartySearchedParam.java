package p12f.exe.search.parameters;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class ThirdPartySearchedParam  
implements Serializable,Initializable {
	
			/** 
		     * XML Packaging of this object
		     * @throws XOMarshallerException 
		     */
		 	public String toXML () throws XOMarshallerException 
		 	{
		 	  	return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
		 	}

		private static final long serialVersionUID = -5598890900959704789L;

		public ThirdPartySearchedParam (){}

		public ThirdPartySearchedParam(String dniNIF, String razonSocial){
			this.dniNIF       = dniNIF; 
			this.razonSocial  = razonSocial;
		}
		
          /*** public fields for a more fast access to members (only in read mode !!) ***/
		  public String dniNIF;
		  public String razonSocial;
}
