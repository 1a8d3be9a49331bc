/*
 * Supplies the ACS container with the hardware device component: a fresh implementation, the POA
 * tie servant class and the operations interface. Once the container calls initialize, the device
 * takes its container and name, then moves from UNDEF to START.
 */
package lanvalix.TCS.TCSHardwareDeviceImpl;

import alma.ACS.ACSComponentOperations;
import alma.acs.component.ComponentLifecycle;
import alma.acs.container.ComponentHelper;

import lanvalix.TCS.TCSHardwareDeviceOperations;
import lanvalix.TCS.TCSHardwareDevicePOATie;

import java.util.logging.Logger;

import org.omg.PortableServer.Servant;

/**
 * <code>TCSHardwareDeviceComponentHelper</code> is responsible for the
 * management of <code>TCSHardwareDevice</code> component.
 */

public class TCSHardwareDeviceComponentHelper extends ComponentHelper {

    public TCSHardwareDeviceComponentHelper (Logger containerLogger)
    {
	super(containerLogger);
    }

    protected ComponentLifecycle _createComponentImpl()
    {
	// The no-argument constructor is protected and is reachable here because this helper shares
	// its package.
	return new TCSHardwareDeviceImpl();
    }
    
    protected Class<? extends Servant> _getPOATieClass() {   
        return TCSHardwareDevicePOATie.class; 
    }

    /**
     * @see alma.acs.container.ComponentHelper#_getOperationsInterface()
     */
	protected Class<? extends ACSComponentOperations> _getOperationsInterface() {
        return TCSHardwareDeviceOperations.class;
    }
}
