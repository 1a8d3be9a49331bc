package alma.acs.component;

import alma.acs.container.ContainerServices;
import alma.maciErrType.wrappers.AcsJComponentCleanUpEx;

/**
 * Stand-in for the framework's component lifecycle: the calls that the container makes on a
 * component implementation.
 */
public interface ComponentLifecycle {

	/** Called once, with the component's own container services, before the component is served. */
	void initialize(ContainerServices containerServices) throws ComponentLifecycleException;

	/** Called after initialize, before the component is served. */
	void execute() throws ComponentLifecycleException;

	/** Called when the container releases the component. */
	void cleanUp() throws AcsJComponentCleanUpEx;
}
