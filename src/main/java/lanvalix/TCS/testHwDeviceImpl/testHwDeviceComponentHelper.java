package lanvalix.TCS.testHwDeviceImpl;

import alma.ACS.ACSComponentOperations;
import alma.acs.component.ComponentLifecycle;
import alma.acs.container.ComponentHelper;

import lanvalix.TCS.testHwDeviceOperations;
import lanvalix.TCS.testHwDevicePOATie;

import java.util.logging.Logger;

import org.omg.PortableServer.Servant;

/**
 * Component helper that lets the container create testHwDeviceImpl.
 */
public class testHwDeviceComponentHelper extends ComponentHelper {

	/**
	 * Constructor for testHwDeviceComponentHelper.
	 * 
	 * @param containerLogger	the container's logger
	 */
	public testHwDeviceComponentHelper(Logger containerLogger) {
		super(containerLogger);
	}




	/**
	 * @see alma.acs.container.ComponentHelper#_createComponentImpl()
	 */
	protected ComponentLifecycle _createComponentImpl() {
		// The container creates the component through this no-argument constructor, so the
		// constructor that takes ContainerServices and a device name is not used on this path.
		return new testHwDeviceImpl();
	}

	/**
	 * @see alma.acs.container.ComponentHelper#_getPOATieClass()
	 */
	protected Class<? extends Servant> _getPOATieClass() {
		// The tie class wraps the implementation as the CORBA servant.
		return testHwDevicePOATie.class;
	}

	/**
	 * @see alma.acs.container.ComponentHelper#_getOperationsInterface()
	 */
	protected Class<? extends ACSComponentOperations> _getOperationsInterface() {
		// Must be the interface that testHwDeviceImpl implements.
		return testHwDeviceOperations.class;
	}
}
