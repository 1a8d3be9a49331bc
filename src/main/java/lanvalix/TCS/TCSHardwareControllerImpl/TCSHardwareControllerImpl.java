package lanvalix.TCS.TCSHardwareControllerImpl;

import alma.acs.component.ComponentLifecycle;
import alma.acs.container.ContainerServices;

import lanvalix.TCS.TCSHardwareControllerOperations;
import lanvalix.TCS.TCSHardwareControllerPackage.ControllerState;
import lanvalix.TCS.TCSHardwareDeviceImpl.TCSHardwareDeviceImpl;

/**
 * The class corresponding to the Hardware Controller interface.
 */

public class TCSHardwareControllerImpl extends TCSHardwareDeviceImpl implements
								ComponentLifecycle,
								TCSHardwareControllerOperations

{
	/**
	 * Container reference
	    */
	    private ContainerServices container;

	    /**
	     * Name of device
		 */
		private String deviceName;

	/** State of the controller, SHUTDOWN until controllerOperational */
	private ControllerState m_controllerState = ControllerState.SHUTDOWN;
	
	/**
	 * Constructor
	 * @param containerServices
	 * @param name
	 */
	public TCSHardwareControllerImpl(ContainerServices containerServices, String name) 
	{
		// The superclass constructor hands both arguments to setContainer.
		super(containerServices, name);
    }

	public TCSHardwareControllerImpl ()
	{
		// The device state starts as UNDEF through the superclass constructor. This is the
		// constructor the component helper uses.
		super();
	}

	/** Puts the hardware into operation. */
	public void controllerOperational()
	{
		tcshwOperational();
		m_controllerState = ControllerState.OPERATIONAL;
	}

	/** Stops the hardware. */
	public void controllerShutdown() {
		tcshwStop();
		m_controllerState = ControllerState.SHUTDOWN;
	}

	public ControllerState getState() {
		return m_controllerState;
	}
	
}
