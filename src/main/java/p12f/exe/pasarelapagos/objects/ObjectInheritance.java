/*
 * Keeps a comma-separated list of names in value, with the four static strings as candidate
 * entries; append adds an entry and delete removes one by rebuilding the list.
 */
package p12f.exe.pasarelapagos.objects;

import java.io.Serializable;

public class ObjectInheritance implements Serializable {

	private static final long serialVersionUID = -349842763268504345L;
	
	public String value;
	
	public static String FINANTIALORG_INHERITANCW="FinantialORG";
	public static String APPLICATION_INHERITANCE="Aplication";
	public static String LIQUIDATION_INHERITANCE="Liquidation";
	public static String BACKENDATA_INHERITANCE="BackendData";
	

	public ObjectInheritance() {
		value=new String();
	}
	
	public ObjectInheritance(String rootValue) {
		// A null rootValue gives an empty list rather than a null value, so append and delete can
		// call methods on value safely afterwards.
		if (rootValue!=null)
			value=rootValue;
		else
			value=new String();
	}
	
	public void append(String param) {
		
		// Any substring match counts as already present, so with value "BackendData", appending
		// "Backend" changes nothing; this check is case-sensitive.
		if (value.indexOf(param)>=0) return;
			
		if (value.length()==0)
			value+=param;
		else
			value=value+","+param;
		
	}
	
	public void delete(String param){
		 
		if (value.indexOf(",")<0){
			if (value.equalsIgnoreCase(param)) value="";
		}else{
			// Rebuilding through append drops entries equal to param ignoring case, e.g.
			// "FinantialORG,Aplication" minus "aplication" gives "FinantialORG".
			String[] values = value.split(",");
			ObjectInheritance objectInheritance = new ObjectInheritance("");
			for (String val:values){
				if (!val.equalsIgnoreCase(param)){
					objectInheritance.append(val);
				}
			}
			value=objectInheritance.value;
		}
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public String toString(){
		return value;
	}

}
