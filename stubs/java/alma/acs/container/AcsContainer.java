package alma.acs.container;

import alma.JavaContainerError.wrappers.AcsJContainerServicesEx;
import alma.acs.component.ComponentLifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import org.omg.CORBA.ORB;
import org.omg.CORBA.UserException;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

/**
 * Stand-in for the framework's Java container: it activates the deployed components on request,
 * through their component helpers, and serves them with a JacORB ORB on 127.0.0.1.
 */
public class AcsContainer {

	/** A component that the container serves */
	private static class Component {
		ComponentLifecycle impl;
		byte[] id;
		org.omg.CORBA.Object reference;
		int requests;
	}

	final Logger m_logger = Logger.getLogger("AcsContainer");

	final ORB m_orb;

	private final POA m_poa;

	/** Helper class name of each deployed component, by component name */
	private final Map<String, String> m_deployment;

	/** The active components, by component name */
	private final Map<String, Component> m_components = new HashMap<String, Component>();

	/**
	 * Starts the ORB and its root POA.
	 * @param deployment	the helper class name of each component, by component name
	 */
	public AcsContainer(Map<String, String> deployment) throws UserException {
		m_deployment = deployment;
		Properties props = new Properties();
		props.setProperty("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
		props.setProperty("org.omg.CORBA.ORBSingletonClass", "org.jacorb.orb.ORBSingleton");
		props.setProperty("OAIAddr", "127.0.0.1");
		m_orb = ORB.init(new String[0], props);
		m_poa = POAHelper.narrow(m_orb.resolve_initial_references("RootPOA"));
		m_poa.the_POAManager().activate();
	}

	/**
	 * Returns the reference of a deployed component, activating it on its first request.
	 * Each request is counted until the component is released.
	 * @param name	the component name
	 */
	public synchronized org.omg.CORBA.Object getComponent(String name) throws AcsJContainerServicesEx {
		Component component = m_components.get(name);
		if (component == null) {
			String helperClassName = m_deployment.get(name);
			if (helperClassName == null) {
				throw new AcsJContainerServicesEx("Component " + name + " is not deployed");
			}
			component = new Component();
			try {
				ComponentHelper helper = (ComponentHelper) Class.forName(helperClassName)
					.getConstructor(Logger.class).newInstance(m_logger);
				component.impl = helper._createComponentImpl();
				component.impl.initialize(new ContainerServices(this, name));
				component.impl.execute();
				Servant tie = helper._getPOATieClass()
					.getConstructor(helper._getOperationsInterface()).newInstance(component.impl);
				component.id = m_poa.activate_object(tie);
				component.reference = m_poa.id_to_reference(component.id);
			} catch (Exception ex) {
				throw new AcsJContainerServicesEx("Component " + name + " could not be activated: " + ex);
			}
			m_components.put(name, component);
			m_logger.info("ACTIVATED component: " + name);
		}
		component.requests++;
		return component.reference;
	}

	/**
	 * Counts one request of the component down; at zero, cleans it up and deactivates it.
	 * @param name	the component name
	 */
	public synchronized void releaseComponent(String name) {
		Component component = m_components.get(name);
		if (component == null || --component.requests > 0) {
			return;
		}
		m_components.remove(name);
		try {
			component.impl.cleanUp();
			m_poa.deactivate_object(component.id);
			m_logger.info("RELEASED component: " + name);
		} catch (Exception ex) {
			m_logger.severe("Problems encountered releasing component " + name + ": " + ex);
		}
	}

	/**
	 * Activates the components given as NAME=HelperClass, prints the name and IOR of each,
	 * serves them until standard input ends, then releases them in reverse order.
	 */
	public static void main(String[] args) throws Exception {
		Map<String, String> deployment = new LinkedHashMap<String, String>();
		for (String arg : args) {
			String[] nameAndHelper = arg.split("=", 2);
			deployment.put(nameAndHelper[0], nameAndHelper[1]);
		}
		AcsContainer container = new AcsContainer(deployment);
		List<String> names = new ArrayList<String>(deployment.keySet());
		for (String name : names) {
			System.out.println(name + " " + container.m_orb.object_to_string(container.getComponent(name)));
		}
		while (System.in.read() != -1) {
		}
		Collections.reverse(names);
		for (String name : names) {
			container.releaseComponent(name);
		}
		container.m_orb.shutdown(true);
	}
}
