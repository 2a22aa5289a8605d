/*
 * Search criterion that pairs an EXP code with a family code, both public strings. toXML
 * serializes it through the "objectMapPath" class map of "p12ft". The no-argument constructor
 * leaves both fields null.
 */
package p12f.exe.search.parameters;

import com.ejie.r01f.util.Initializable;
import com.ejie.r01f.xml.marshalling.XOManager;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;
import com.ejie.r01f.xmlproperties.XMLProperties;

import java.io.Serializable;

public class EXPSearchedParam  
implements Serializable,Initializable {
			/** 
		     * XML Packaging of this object
		     * @throws XOMarshallerException 
		     */
		 	public String toXML () throws XOMarshallerException 
		 	{
		 	  	return XOManager.getXML(XMLProperties.get("p12ft", "objectMapPath"), this);
		 	}
			private static final long serialVersionUID = 5806214676636846078L;

			public EXPSearchedParam (){};

			public EXPSearchedParam(String codExp, 
									String codFamily){
				this.codExp    = codExp;
				this.codFamily = codFamily;
			}
			
			public String codExp;
			public String codFamily;
}
