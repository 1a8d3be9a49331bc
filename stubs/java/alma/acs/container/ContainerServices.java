package alma.acs.container;

import alma.JavaContainerError.wrappers.AcsJContainerServicesEx;

import java.util.logging.Logger;

import org.omg.PortableServer.Servant;

/**
 * Stand-in for the framework's container services: what the container offers to one component.
 */
public class ContainerServices {

	/** The container that serves the component */
	private final AcsContainer m_container;

	/** Name of the component */
	private final String m_name;

	ContainerServices(AcsContainer container, String name) {
		m_container = container;
		m_name = name;
	}

	/** The name of the component that these services belong to. */
	public String getName() {
		return m_name;
	}

	public Logger getLogger() {
		return m_container.m_logger;
	}

	/** @see AcsContainer#getComponent(String) */
	public org.omg.CORBA.Object getComponent(String name) throws AcsJContainerServicesEx {
		return m_container.getComponent(name);
	}

	/** @see AcsContainer#releaseComponent(String) */
	public void releaseComponent(String name) {
		m_container.releaseComponent(name);
	}

	/**
	 * Activates a servant that belongs to the component, such as a property.
	 * @return its reference
	 */
	public org.omg.CORBA.Object activateOffShoot(Servant servant) {
		return servant._this_object(m_container.m_orb);
	}
}
