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
	
	/**
	 * Constructor
	 * @param containerServices
	 * @param name
	 */
	public TCSHardwareControllerImpl(ContainerServices containerServices, String name) 
	{
		// The superclass constructor ignores both arguments, so they do not reach any field.
		super(containerServices, name);
    }

	public TCSHardwareControllerImpl ()
	{
		// The device state starts as UNDEF through the superclass constructor. This is the
		// constructor the component helper uses.
		super();
	}

	public void controllerOperational()
	{
		
	}

	public void controllerShutdown() {
		
	}

	public ControllerState getState() {
		return null;
	}
	
}
