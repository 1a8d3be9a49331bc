package alma.ACS.impl;

import alma.ACS.CharacteristicComponentDesc;
import alma.ACS.CharacteristicComponentOperations;
import alma.ACS.PropertyDesc;
import alma.acs.component.ComponentLifecycle;
import alma.acs.component.ComponentLifecycleException;
import alma.acs.container.ContainerServices;
import alma.maciErrType.wrappers.AcsJComponentCleanUpEx;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Stand-in for the framework's base class of a component with properties.
 */
public class CharacteristicComponentImpl implements ComponentLifecycle, CharacteristicComponentOperations {

	/** The logger of the component, set by initialize */
	protected Logger m_logger;

	private ContainerServices m_containerServices;

	/** The properties of the component, added by their constructors */
	final List<PropertyDesc> m_properties = new ArrayList<PropertyDesc>();

	public void initialize(ContainerServices containerServices) throws ComponentLifecycleException {
		m_containerServices = containerServices;
		m_logger = containerServices.getLogger();
	}

	public void execute() throws ComponentLifecycleException {
	}

	public void cleanUp() throws AcsJComponentCleanUpEx {
	}

	public String name() {
		return m_containerServices.getName();
	}

	/** Lists the properties of the component. */
	public CharacteristicComponentDesc descriptor() {
		return new CharacteristicComponentDesc(m_properties.toArray(new PropertyDesc[0]));
	}

	public ContainerServices getComponentContainerServices() {
		return m_containerServices;
	}
}
