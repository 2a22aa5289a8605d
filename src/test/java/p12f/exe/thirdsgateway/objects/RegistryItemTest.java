/*
 * Builds ThirdsRegistryConfiguration objects with es and eu descriptions and variables stored
 * under "conf-" plus their id. It checks that RegistryItem makes one empty variable per configured
 * variable, keyed by the variable id, and keeps those keys through XML. It also checks that the
 * comparator orders configurations by description in a given language.
 */
package p12f.exe.thirdsgateway.objects;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import p12f.exe.thirdsgateway.objects.config.ThirdsRegistryConfiguration;
import p12f.exe.thirdsgateway.objects.config.VariableConfig;
import p12f.exe.thirdsgateway.objects.order.ThirdsRegistryDataComparator;

public class RegistryItemTest {

	private static ThirdsRegistryConfiguration configuration(String es, String eu, String... variables) {
		ThirdsRegistryConfiguration conf = new ThirdsRegistryConfiguration();
		conf.descripcion.put("es", es);
		conf.descripcion.put("eu", eu);
		for (String id : variables) {
			VariableConfig variable = new VariableConfig();
			variable.id = id;
			// The map key differs from the id on purpose, so the assertions at 512 show that the
			// record is keyed by id.
			conf.variablesConfig.put("conf-" + id, variable);
		}
		return conf;
	}

	@Test
	public void aRecordHasAnEmptyVariablePerConfiguredVariable() throws Exception {
		RegistryItem item = RegistryItem.getObject(configuration("Registro", "Erregistroa", "nif", "nombre"), "R1");

		assertEquals(2, item.data.size());
		assertEquals("nif", item.data.get("nif").id);
		assertEquals("", item.data.get("nombre").value);
		RegistryItem back = RegistryItem.getObject(item.toXML());
		assertEquals(item.data.keySet(), back.data.keySet());
	}

	@Test
	public void configurationsSortByTheTextInTheLanguage() {
		ThirdsRegistryConfiguration a = configuration("Agua", "Ura");
		ThirdsRegistryConfiguration b = configuration("Basuras", "Zaborrak");
		ThirdsRegistryConfiguration c = configuration("Comercio", "Merkataritza");
		List<ThirdsRegistryConfiguration> list = new ArrayList<ThirdsRegistryConfiguration>(Arrays.asList(c, a, b));
		Collections.sort(list, new ThirdsRegistryDataComparator());
		// The no-argument comparator gives the order of the es texts: Agua, Basuras, Comercio.
		assertEquals(Arrays.asList(a, b, c), list);
		Collections.sort(list, new ThirdsRegistryDataComparator("eu"));
		// With "eu" the order follows Merkataritza, Ura, Zaborrak.
		assertEquals(Arrays.asList(c, a, b), list);
	}
}
