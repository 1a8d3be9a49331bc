/*
 * Provides a test hardware device component built on TCSHardwareDeviceImpl with one read-only
 * double property, powerStatus. The property is created in initialize after the base class
 * initializes, and powerStatus returns that stored reference, so it is null until initialize has
 * completed.
 */
package lanvalix.TCS.testHwDeviceImpl;

import alma.ACS.ROdouble;
import alma.ACS.ROdoubleHelper;
import alma.ACS.ROdoublePOATie;
import alma.ACS.impl.ROdoubleImpl;
import alma.acs.component.ComponentLifecycleException;
import alma.acs.container.ContainerServices;

import lanvalix.TCS.TCSHardwareDeviceImpl.TCSHardwareDeviceImpl;
import lanvalix.TCS.testHwDeviceOperations;

public class testHwDeviceImpl extends TCSHardwareDeviceImpl implements testHwDeviceOperations {

	private ContainerServices m_cs;

	/** The powerStatus property, created by initialize */
	private ROdouble m_powerStatus;
	
	
	public testHwDeviceImpl(ContainerServices cs, String devName)
	{
		super(cs, devName);
	}
	
	public testHwDeviceImpl() {}

	/**
	 * Initializes the component, then creates its powerStatus property.
	 */
	@Override
	public void initialize(ContainerServices containerServices) throws ComponentLifecycleException {
		super.initialize(containerServices);
		ROdoubleImpl powerStatusImpl = new ROdoubleImpl("powerStatus", this);
		// The tie servant is activated as an offshoot of this component, and the returned CORBA
		// reference is narrowed to ROdouble for clients.
		m_powerStatus = ROdoubleHelper.narrow(containerServices.activateOffShoot(new ROdoublePOATie(powerStatusImpl)));
	}

	public void myMethod() {
		System.out.println("prova ");

	}
	
	public ROdouble powerStatus(){
		return m_powerStatus;	
	
	}
}
