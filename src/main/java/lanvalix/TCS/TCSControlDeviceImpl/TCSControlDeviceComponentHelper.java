/*
 * Supplies the ACS container with what it needs to host the control device component: a new
 * implementation object, the POA tie servant class that carries CORBA calls to it, and the
 * operations interface the implementation fulfils. Each override returns a fixed value, and the
 * helper keeps no state of its own.
 */
package lanvalix.TCS.TCSControlDeviceImpl;

import alma.ACS.ACSComponentOperations;
import alma.acs.component.ComponentLifecycle;
import alma.acs.container.ComponentHelper;

import lanvalix.TCS.TCSControlDeviceOperations;
import lanvalix.TCS.TCSControlDevicePOATie;

import java.util.logging.Logger;

import org.omg.PortableServer.Servant;

/**
 * <code>TCSControlDeviceComponentHelper</code> is responsible for the
 * management of <code>TCSControlDevice</code> component.
 */

public class TCSControlDeviceComponentHelper extends ComponentHelper {

	/**
	 * The container's logger is only handed on to the base helper.
	 */
	public TCSControlDeviceComponentHelper(Logger containerLogger) {
		super(containerLogger);
	}

	protected ComponentLifecycle _createComponentImpl() {
		// Built with the no-argument constructor, so container and device name stay unset until
		// initialize takes them from the container services.
		return new TCSControlDeviceImpl();
	}

	protected Class<? extends Servant> _getPOATieClass() {
		return TCSControlDevicePOATie.class;
	}

	/**
	 * @see alma.acs.container.ComponentHelper#_getOperationsInterface()
	 */
	protected Class<? extends ACSComponentOperations> _getOperationsInterface() {
		return TCSControlDeviceOperations.class;
	}
}
