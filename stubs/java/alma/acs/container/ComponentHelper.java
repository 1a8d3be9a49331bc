package alma.acs.container;

import alma.ACS.ACSComponentOperations;
import alma.acs.component.ComponentLifecycle;

import java.util.logging.Logger;

import org.omg.PortableServer.Servant;

/**
 * Stand-in for the framework's component helper: the container creates a component through it.
 */
public abstract class ComponentHelper {

	/**
	 * @param containerLogger	the container's logger
	 */
	public ComponentHelper(Logger containerLogger) {
	}

	/** Creates the component implementation. */
	protected abstract ComponentLifecycle _createComponentImpl();

	/** The tie class that serves the implementation; its constructor takes the operations interface. */
	protected abstract Class<? extends Servant> _getPOATieClass();

	/** The operations interface that the implementation implements. */
	protected abstract Class<? extends ACSComponentOperations> _getOperationsInterface();
}
