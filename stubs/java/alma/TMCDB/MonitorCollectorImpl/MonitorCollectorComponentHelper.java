package alma.TMCDB.MonitorCollectorImpl;

import alma.ACS.ACSComponentOperations;
import alma.TMCDB.MonitorCollectorOperations;
import alma.TMCDB.MonitorCollectorPOATie;
import alma.acs.component.ComponentLifecycle;
import alma.acs.container.ComponentHelper;

import java.util.logging.Logger;

import org.omg.PortableServer.Servant;

/**
 * Stand-in: the component helper that lets the container create the monitor collector stand-in.
 */
public class MonitorCollectorComponentHelper extends ComponentHelper {

	public MonitorCollectorComponentHelper(Logger containerLogger) {
		super(containerLogger);
	}

	protected ComponentLifecycle _createComponentImpl() {
		return new MonitorCollectorImpl();
	}

	protected Class<? extends Servant> _getPOATieClass() {
		return MonitorCollectorPOATie.class;
	}

	protected Class<? extends ACSComponentOperations> _getOperationsInterface() {
		return MonitorCollectorOperations.class;
	}
}
