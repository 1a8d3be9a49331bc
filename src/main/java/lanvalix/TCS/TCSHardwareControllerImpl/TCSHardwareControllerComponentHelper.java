/*
 * Supplies the ACS container with the hardware controller component: a new implementation, the POA
 * tie servant class and the operations interface it fulfils. The implementation extends the
 * hardware device. Its inherited initialize therefore sets the device state to START, while the
 * controller state stays SHUTDOWN until controllerOperational is called.
 */
package lanvalix.TCS.TCSHardwareControllerImpl;

import alma.ACS.ACSComponentOperations;
import alma.acs.component.ComponentLifecycle;
import alma.acs.container.ComponentHelper;

import lanvalix.TCS.TCSHardwareControllerOperations;
import lanvalix.TCS.TCSHardwareControllerPOATie;

import java.util.logging.Logger;

import org.omg.PortableServer.Servant;

/**
 * <code>TCSHardwareControllerComponentHelper</code> is responsible for the
 * management of <code>TCSHardwareController</code> component.
 */

public class TCSHardwareControllerComponentHelper extends ComponentHelper 
{

    public TCSHardwareControllerComponentHelper (Logger containerLogger)
    {
	super(containerLogger);
    }

    protected ComponentLifecycle _createComponentImpl()
    {
	// No container or name is set here; the inherited initialize fills them in and then calls
	// tcshwStart.
	return new TCSHardwareControllerImpl();
    }
    
    protected Class<? extends Servant> _getPOATieClass() 
    {   
        return TCSHardwareControllerPOATie.class; 
    }

	/**
     * @see alma.acs.container.ComponentHelper#_getOperationsInterface()
     */
	protected Class<? extends ACSComponentOperations> _getOperationsInterface() 
    {
        // The implementation class implements this interface, so the calls it lists are answered
        // by that object.
        return TCSHardwareControllerOperations.class;
    }
}
