package p12f.exe.thirdsgateway.objects.order;

import java.util.Comparator;

import p12f.exe.thirdsgateway.objects.config.ThirdsRegistryConfiguration;

/**
 * Ordenación de configuraciones del registro según el idioma
 */
public class ThirdsRegistryDataComparator
	 implements Comparator<ThirdsRegistryConfiguration> {
	
	String idioma = "es";
	
	public ThirdsRegistryDataComparator(){}
	
	public ThirdsRegistryDataComparator(String idioma){
		this.idioma = idioma;
	}
	/**
	 * Compara por el valor en el idioma indicado
	 */    
	@Override
	public int compare(ThirdsRegistryConfiguration o1, ThirdsRegistryConfiguration o2) {
         return o1.compareTo(o2,idioma);
    }
}
