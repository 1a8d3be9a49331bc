package lanvalix.TCS.testHwDeviceImpl;

import alma.ACS.ROdouble;
import alma.acs.container.ContainerServices;

import lanvalix.TCS.TCSHardwareDeviceImpl.TCSHardwareDeviceImpl;
import lanvalix.TCS.testHwDeviceOperations;

public class testHwDeviceImpl extends TCSHardwareDeviceImpl implements testHwDeviceOperations {

	private ContainerServices m_cs;
	
	
	public testHwDeviceImpl(ContainerServices cs, String devName)
	{
		// The hardware device base class receives the services and device name.
		super(cs, devName);
	}
	
	/**
	 * The component helper creates the component through this constructor, without arguments.
	 */
	public testHwDeviceImpl() {}

	public void myMethod() {
		System.out.println("prova ");

	}
	
	public ROdouble powerStatus(){
		return null;	
	
	}
}
