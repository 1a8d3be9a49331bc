package alma.TMCDB.MonitorCollectorImpl;

import alma.ACS.impl.CharacteristicComponentImpl;
import alma.MonitorErr.DeviceAlreadyRegisteredEx;
import alma.MonitorErr.DeviceNotRegisteredEx;
import alma.MonitorErr.RegisteringDeviceProblemEx;
import alma.MonitorErr.StartMonitoringProblemEx;
import alma.MonitorErr.StopMonitoringProblemEx;
import alma.TMCDB.MonitorCollectorOperations;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the framework's monitor collector: it keeps the registered devices with their
 * serial numbers and which of them are monitored. It collects no data.
 */
public class MonitorCollectorImpl extends CharacteristicComponentImpl implements MonitorCollectorOperations {

	/** Serial number of each registered device, by component name */
	private final Map<String, String> m_devices = new HashMap<String, String>();

	/** Names of the monitored devices */
	private final Set<String> m_monitored = new HashSet<String>();

	public synchronized void registerNonCollocatedMonitoredDevice(String componentName, String serialNumber)
			throws RegisteringDeviceProblemEx, DeviceAlreadyRegisteredEx {
		if (m_devices.containsKey(componentName)) {
			throw new DeviceAlreadyRegisteredEx();
		}
		if (serialNumber.length() == 0) {
			throw new RegisteringDeviceProblemEx();
		}
		m_devices.put(componentName, serialNumber);
		m_logger.info("REGISTERED device " + componentName + " with serial number " + serialNumber);
	}

	public synchronized void deregisterMonitoredDevice(String componentName) throws DeviceNotRegisteredEx {
		if (m_devices.remove(componentName) == null) {
			throw new DeviceNotRegisteredEx();
		}
		m_monitored.remove(componentName);
		m_logger.info("DEREGISTERED device " + componentName);
	}

	public synchronized void startMonitoring(String componentName) throws StartMonitoringProblemEx {
		if (!m_devices.containsKey(componentName)) {
			throw new StartMonitoringProblemEx();
		}
		m_monitored.add(componentName);
		m_logger.info("MONITORING device " + componentName + " with serial number " + m_devices.get(componentName));
	}

	public synchronized void stopMonitoring(String componentName) throws StopMonitoringProblemEx {
		if (!m_devices.containsKey(componentName)) {
			throw new StopMonitoringProblemEx();
		}
		m_monitored.remove(componentName);
		m_logger.info("STOPPED monitoring device " + componentName);
	}
}
