package lanvalix.TCS.TCSHardwareDeviceImpl;

import alma.JavaContainerError.wrappers.AcsJContainerServicesEx;
import alma.MonitorErr.DeviceAlreadyRegisteredEx;
import alma.MonitorErr.DeviceNotRegisteredEx;
import alma.MonitorErr.RegisteringDeviceProblemEx;
import alma.MonitorErr.StartMonitoringProblemEx;
import alma.MonitorErr.StopMonitoringProblemEx;
import alma.TMCDB.MonitorCollector;
import alma.TMCDB.MonitorCollectorHelper;
import alma.acs.component.ComponentLifecycleException;
import alma.acs.container.ContainerServices;
import alma.maciErrType.wrappers.AcsJComponentCleanUpEx;

import lanvalix.TCS.TCSControlDeviceImpl.TCSControlDeviceImpl;
import lanvalix.TCS.TCSHardwareDeviceOperations;
import lanvalix.TCS.TCSHardwareDevicePackage.tcshwState;

/**
 * The <code>TCSHardwareDeviceImpl</code> class is the first hardware agent, both in controller and device.
 * It is generic, as the control and device counterparts are basically neutral on the functionality end
 */

public class TCSHardwareDeviceImpl 
			extends TCSControlDeviceImpl
			implements TCSHardwareDeviceOperations{

	/** Name of device */
	private static String deviceName;
	
	/**
	 * This default is sent to the collector at registration until setSerialNumber supplies a
	 * non-null value.
	 */
	private String serialNumber = "43";
	
	//boolean to control the monitoring	
	protected boolean monitoring = false;

	//member that stores the location of the telescope.
	protected String TelescopeLoc_m;
    
	//the monitoring collector reference, fetched when first needed.
	MonitorCollector monitorCollector_m = null;
    
	// keeps state about the hw component
	// UNDEFINED until state set
	tcshwState deviceState = tcshwState.UNDEF;

	// Default collector name; can be changed with setMonitoringCollectorName
	private String monitorCollectorComponentName = "MONITOR_COLLECTOR_TEST";
    
	/** Hook for subclasses; does nothing by default. */
	protected void hwStartAction()
	{
	}
    
	/** Hook for subclasses; does nothing by default. */
	protected void hwConfigureAction()
	{
	}
    
	/** Hook for subclasses; does nothing by default. */
	protected void hwInitializeAction()
	{
	}
    
	/** Hook for subclasses; does nothing by default. */
	protected void hwOperationalAction()
	{
	}
	
	/** Hook for subclasses; does nothing by default. */
	protected void hwStopAction()
	{
	}

	/** Hook for subclasses; does nothing by default. */
	protected void hwDiagnosticAction()
	{
	}

	/** Hook for subclasses; does nothing by default. */
	protected void hwSimulationAction()
	{
	}
    
	/**
	 * Protected constructor
	 */
	protected TCSHardwareDeviceImpl()
	{
		super();
		// Every new instance starts in UNDEF until a lifecycle method moves it.
		deviceState = tcshwState.UNDEF;
	}

	/**
	 * Constructor
	 * @param containerServices
	 * @param name
	 * The arguments reach setContainer through the superclass constructor.
	 */
	public TCSHardwareDeviceImpl(ContainerServices containerServices, String name) 
	{
		super(containerServices, name);
		deviceState = tcshwState.UNDEF;
    }

	/**
	 * Initialize the component
	 */
	@Override
	public void initialize(ContainerServices containerServices) throws ComponentLifecycleException
	{
		// If base initialization throws, tcshwStart is skipped and the state stays UNDEF.
		super.initialize(containerServices);
		tcshwStart();
	}

	/**
	 * Component clean call
	 */
	@Override
	public void cleanUp () throws AcsJComponentCleanUpEx {
		// Monitoring is stopped and the device deregistered first, then the state becomes STOP.
		// The superclass cleanUp then releases subdevices.
		monitoringOff();
		tcshwStop();
		super.cleanUp();
	}
    
	/**
	 * Return the State variable
	 */
	public tcshwState getHwState() {
		return (deviceState);
	}
    
	/*
	 * (non-Javadoc)
	 * @see lanvalix.TCS.TCSHardwareDeviceOperations#getSerialNumber()
	 */
	public String getSerialNumber() {
		return this.serialNumber;
	}

	/*
	 * (non-Javadoc)
	 * @see lanvalix.TCS.TCSHardwareDeviceOperations#setSerialNumber(java.lang.String)
	 */
	public void setSerialNumber(String serialNumber) {
		// Null is ignored and the previous value is kept. An empty string is accepted.
		if(null != serialNumber) {
			this.serialNumber = serialNumber;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see lanvalix.TCS.TCSHardwareDeviceOperations#setMonitoringCollectorName(java.lang.String)
	 */
	public void setMonitoringCollectorName(String monitorCollectorComponentName) {
		// Null is ignored. A new name only takes effect the next time the collector is fetched,
		// which happens only while monitorCollector_m is null.
		if(null != monitorCollectorComponentName) {
			this.monitorCollectorComponentName = monitorCollectorComponentName;
		}
	}

	/** A Function to fetch the monitor collector
	 * named by monitorCollectorComponentName.
	 */
	private MonitorCollector getCollector() throws AcsJContainerServicesEx
	{
		// A container failure propagates to the caller. narrow rejects a component that is not a
		// MonitorCollector.
		org.omg.CORBA.Object obj = getComponentContainerServices().getComponent(monitorCollectorComponentName);
		return MonitorCollectorHelper.narrow(obj);
	}
    
	/** registerWithCollector() will attempt to retrieve the
	 * Collector implementation for this instance of the HW
	 * component using the getCollector() method. Once the
	 * Collector component has been retrieved the HW component
	 * is then used to register itself with the collector so that
	 * future requests to start/stop/reset can be delegated to
	 * the collector which has fetched the properties specific to
	 * the component.
	 */
	public void registerWithCollector() throws AcsJContainerServicesEx
	{
		String componentName = name();

		// The properties are only counted for the log here. The collector fetches them itself.
		m_logger.info("Component " + componentName + " Number of properties: " + descriptor().properties.length);

		// The collector is fetched while no reference is cached, and then reused.
		if (monitorCollector_m == null) {
			monitorCollector_m = getCollector();
		}
    
		try {
			monitorCollector_m.registerNonCollocatedMonitoredDevice(componentName, serialNumber);
		} catch (RegisteringDeviceProblemEx ex) {
			// Clearing the reference makes monitoringOn stop without starting. The next call
			// fetches the collector again and retries registration.
			monitorCollector_m = null; // have to reset our collector reference
			m_logger.severe("Problems encounterd registering component:" + componentName);
			ex.printStackTrace();
		} catch (alma.MonitorErr.DeviceAlreadyRegisteredEx ex) {
			// Already registered counts as success. The reference is kept, so monitoring can still
			// start.
			m_logger.info(componentName + " already registered");
			ex.printStackTrace();
		}
	}
    
	/** deregisterWithCollector() will attempt to retrieve the
	 * Collector implementation for this instance of the HW
	 * component using the getCollector() method. Once the
	 * Collector component has been retrieved the HW component
	 * is then used to deregister itself.
	 */
	public void deregisterWithCollector() throws AcsJContainerServicesEx{

		String componentName = name();
    
		// fetch the collector if not yet known
		if (monitorCollector_m == null)
			monitorCollector_m = getCollector();

		try {
			monitorCollector_m.deregisterMonitoredDevice(componentName);
			// The flag and the reference are cleared only after deregistration succeeds.
			monitoring = false;
			monitorCollector_m = null;
		} catch (alma.MonitorErr.DeviceNotRegisteredEx ex) {
			ex.printStackTrace();
		}
	}

	public boolean isMonitoring()
	{
		return monitoring;
	}
    
	/** Cancels monitoring and deregisters
	 * from the collector.
	 */
	public void monitoringOff() {
    
		String componentName = name();

		// A null reference means registration never happened or failed, so there is nothing to
		// stop.
		if (monitorCollector_m == null) {
			m_logger.info("Component " + componentName + 
				" is not registered with a MONITOR_COLLECTOR component");
		} else {
			try {
				monitorCollector_m.stopMonitoring(componentName);
				monitoring = false;
				m_logger.info("STOPPED monitoring of component:" + componentName);
			} catch (alma.MonitorErr.StopMonitoringProblemEx ex) {
				m_logger.severe("Problems encounterd stopping component:" + componentName);
				ex.printStackTrace();
			}
			// Deregistration is attempted even if stopMonitoring failed.
			try {
				deregisterWithCollector();
			} catch (AcsJContainerServicesEx ex) {
				m_logger.severe("Problems encounterd deregistering component from collector:" + componentName);
				ex.printStackTrace();
			}
		}
	}
    
	/** Turns on monitoring. Orchestrates the following:
	 * 1. Fetches collector and registers component with collector.
	 * 2. Tells collector to begin material monitoring.
	 */
	public void monitoringOn() {
    
		String componentName = name();
       
		if (monitorCollector_m == null) {
			m_logger.info("Component " + componentName + 
				" is not registered with its MONITOR_COLLECTOR component");
			// If getCollector throws, the reference stays null and the check below returns.
			try {
				registerWithCollector();
				m_logger.info("Component " + componentName + 
					" registered succesfully with its MONITOR_COLLECTOR");
			} catch (AcsJContainerServicesEx ex) {
				ex.printStackTrace();
			}
			// registration failed, no collector to start
			if (monitorCollector_m == null) {
				return;
			}
		}
		try {
			monitorCollector_m.startMonitoring(componentName);
			// The flag is set only if startMonitoring returns normally. A failure leaves it
			// unchanged.
			monitoring = true;
		} catch (alma.MonitorErr.StartMonitoringProblemEx ex) {
			ex.printStackTrace();
		}
	}
    
	/** This is underlying Configure function that wraps and calls the same for the hardware
	 * Override this to do some customized Config. work per hw piece 
	 */
	public void tcshwConfigure() 
	{
		m_logger.info("CONFIGURED component: " + name());
		// The current state is not checked here or in the other tcshw methods, so transitions are
		// accepted in any order.
		deviceState = tcshwState.CONFIGURE;
		hwConfigureAction();
	}
    
	/** This is underlying Init. function that wraps and calls the same for the hardware
	 * Override this to do some customized Init. work per hw piece 
	 */
	public void tcshwInitialize()
	{
		m_logger.info("INITIALIZED component: " + name());
		deviceState = tcshwState.INIZIALIZE;
		hwInitializeAction();
	}

	/** This is underlying Operational function that wraps and calls the same for the hardware.
	 * Override this to do some customized Op. work per hw piece 
	 */
	public void tcshwOperational()
	{
		m_logger.info("OPERATIVE component: " + name());
		deviceState = tcshwState.Operational;
		hwOperationalAction();
	}

	/** This is underlying start function that wraps and calls the same for the hardware 
	 * Override this to do some customized init. work per hw piece 
	 */
	public void tcshwStart()
	{
		// The state changes before logging, so it is already START when the message appears.
		deviceState = tcshwState.START;
		m_logger.info("STARTED component: " + name());
		hwStartAction();
	}

	/** This is underlying stop function that wraps and calls the same for the hardware 
	 * Override this to do some customized stop work per hw piece 
	 */
	public void tcshwStop()
	{
		deviceState = tcshwState.STOP;
		m_logger.info("STOPPED component: " + name());
		hwStopAction();
	}
}
