package lanvalix.TCS.TCSControlDeviceImpl;

import alma.ACS.impl.CharacteristicComponentImpl;
import alma.JavaContainerError.wrappers.AcsJContainerServicesEx;
import alma.acs.component.ComponentLifecycleException;
import alma.acs.container.ContainerServices;
import alma.maciErrType.wrappers.AcsJComponentCleanUpEx;

import lanvalix.TCS.TCSControlDevice;
import lanvalix.TCS.TCSControlDeviceHelper;
import lanvalix.TCS.TCSControlDeviceOperations;
import lanvalix.TCS.TCSDeviceConfig;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <code>TCSControlDeviceImpl</code> class. For each subdevice described
 * in a configuration, a corresponding TCSControlDevice reference is obtained
 * and kept in the device list.
 */
public class TCSControlDeviceImpl extends CharacteristicComponentImpl implements TCSControlDeviceOperations {

	/** Container reference */
	private ContainerServices container;

	/** Name of device */
	private String deviceName;
	
	//Device list
	public static Map<TCSDeviceConfig, TCSControlDevice> m_deviceList;

	/** Names of the subdevices in error */
	private Set<String> m_subdevicesInError = new TreeSet<String>();

	/**
	 * Device list initialization
	 */
	static {
		// The map is static, so one map is shared by every instance of this class and its
		// subclasses. It is concurrent, as createSubdevices may be called on several ORB threads.
		m_deviceList = new ConcurrentHashMap<TCSDeviceConfig, TCSControlDevice>();
	}
	
	/** Constructor */
	public TCSControlDeviceImpl (){
		super();
	}

	/**
	 * Constructor; sets the container and name of this device.
	 * @param containerServices
	 * @param name
	 */
	public TCSControlDeviceImpl(ContainerServices containerServices, String name) {
		super();
		setContainer(name, containerServices);
    }
	
	/**
	 * Set the container and name of this device.
	 * @param name
	 * @param cs
	 */
	public void setContainer(String name, ContainerServices cs) {
	  	  container = cs;
	  	  deviceName=name;
	  	   }

	/**
	 * Component initialization: the base class's, then the container and name of this device.
	 */
	@Override
	public void initialize(ContainerServices containerServices) throws ComponentLifecycleException {
		super.initialize(containerServices);
		setContainer(containerServices.getName(), containerServices);
	}
	  	 
    /**
     * Component clean call
     */
    @Override
	public void cleanUp() throws AcsJComponentCleanUpEx{
		//release the subdevices
		releaseSubdevices();		
		// Subdevices are released before the base class tears down the component, so the base
		// class still sees this component as active while they are released.
		super.cleanUp();
	}

	/*
	 * (non-Javadoc)
	 * @see lanvalix.TCS.TCSControlDeviceOperations#clearSubdeviceError(java.lang.String)
	 */
	public void clearSubdeviceError(String name) {
		m_subdevicesInError.remove(name);
	}

	/*
	 * (non-Javadoc)
	 * @see lanvalix.TCS.TCSControlDeviceOperations#getDeviceReferenceName()
	 */
	public String getDeviceReferenceName() {
		// This stays null until setContainer has been called.
		return this.deviceName;		
	}

	/*
	 * (non-Javadoc)
	 * @see lanvalix.TCS.TCSControlDeviceOperations#getErrorMessage()
	 */
	public String getErrorMessage() {
		return String.join(", ", m_subdevicesInError);
	}

	/*
	 * (non-Javadoc)
	 * @see lanvalix.TCS.TCSControlDeviceOperations#getSubdeviceName(java.lang.String)
	 */
	public String getSubdeviceName(String name) {
		// The name that the subdevice created from the configuration with this name reports;
		// empty when there is no such subdevice.
		for (Map.Entry<TCSDeviceConfig, TCSControlDevice> entry : m_deviceList.entrySet()) {
			if (entry.getKey().Name.equals(name)) {
				return entry.getValue().getDeviceReferenceName();
			}
		}
		return "";
	}

	/*
	 * (non-Javadoc)
	 * @see lanvalix.TCS.TCSControlDeviceOperations#inErrorState()
	 */
	public boolean inErrorState() {
		return !m_subdevicesInError.isEmpty();
	}

	/*
	 * (non-Javadoc)
	 * @see lanvalix.TCS.TCSControlDeviceOperations#releaseSubdevices()
	 */
	public void releaseSubdevices() {
		// The list is emptied first: releasing a subdevice may clean it up, and its cleanUp
		// releases the same shared list.
		ArrayList<TCSDeviceConfig> released = new ArrayList<TCSDeviceConfig>(m_deviceList.keySet());
		m_deviceList.clear();
		for (TCSDeviceConfig deviceConfig : released) {
			container.releaseComponent(deviceConfig.Name);
		}
	}

	/**
	 * Set an error on the specified subdevice
	 * @param subdeviceName
	 */
	public void setSubdeviceError(String subdeviceName) {
		m_subdevicesInError.add(subdeviceName);
	}

	/**
	 * Get subdevice component reference
	 * @param subdeviceName
	 * @return the <code>TCSControlDevice</code> reference corresponding to 
	 * the given subdeviceName 
	 */
	private TCSControlDevice getSubdeviceReference(String subdeviceName){
		TCSControlDevice component = null;
		// A null or empty name returns null without asking the container, and callers treat null
		// as "no subdevice".
		if (subdeviceName == null || subdeviceName.length() == 0) {
			return null;
		}

		try {
			// This replaces whatever setContainer stored with the component's own container
			// services.
			container = getComponentContainerServices();
			org.omg.CORBA.Object obj = container.getComponent(subdeviceName);
			// narrow turns the generic CORBA reference into a TCSControlDevice. A container
			// failure is printed and flags the subdevice, and null is returned.
			component = TCSControlDeviceHelper.narrow(obj);
		} catch (AcsJContainerServicesEx ex) {
			ex.printStackTrace();
			setSubdeviceError(subdeviceName);
		}

		return component;
	}

	/**
	 * Creates the subdevice described by the given configuration
	 * @param deviceConfig
	 */
	public void createSubdevices(TCSDeviceConfig deviceConfig, String componentName) {
		TCSControlDevice subdevice = null;

		try {
			// Only a non-null reference is stored. The whole config is the key, so a later call
			// with an equal config replaces the earlier reference.
			subdevice = getSubdeviceReference(deviceConfig.Name);
			if (subdevice != null) {
				m_deviceList.put(deviceConfig, subdevice);
			}

		} catch (Exception e) {
			// Other failures end up here, such as the CORBA BAD_PARAM that narrow throws for an
			// object of another type. The subdevice is then flagged rather than stored.
			e.printStackTrace();
			setSubdeviceError(deviceConfig.Name);
		}
	}
	
}
