/* Stand-in for ksoap2-android's SoapObject. */
package org.ksoap2.serialization;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;

public class SoapObject {

	/**
	 * These are public final here, while ksoap2 keeps namespace and name protected behind getters.
	 */
	public final String namespace;
	public final String name;
	private final List<SimpleEntry<String, Object>> properties = new ArrayList<>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/**
	 * This returns nothing, while ksoap2's addProperty returns the object so calls can be chained.
	 */
	public void addProperty(String name, Object value) {
		properties.add(new SimpleEntry<>(name, value));
	}

	public String getPropertyName(int index) {
		return properties.get(index).getKey();
	}

	public Object getProperty(int index) {
		return properties.get(index).getValue();
	}

	public int getPropertyCount() {
		return properties.size();
	}

	@Override
	public String toString() {
		// This prints name[a=1, b=2] from the entry list, while ksoap2 prints name{a=1; b=2; },
		// and the tests' expected strings follow this stub.
		return name + properties;
	}
}
