package alma.ACS.impl;

import alma.ACS.PropertyDesc;
import alma.ACS.ROdoubleOperations;

/**
 * Stand-in for the framework's read-only double property.
 */
public class ROdoubleImpl implements ROdoubleOperations {

	/** The value of the property */
	private double m_value = 0.0;

	/**
	 * @param name	the property name
	 * @param parentComponent	the component that lists the property in its descriptor
	 */
	public ROdoubleImpl(String name, CharacteristicComponentImpl parentComponent) {
		parentComponent.m_properties.add(new PropertyDesc(name));
	}

	public double get_sync() {
		return m_value;
	}
}
