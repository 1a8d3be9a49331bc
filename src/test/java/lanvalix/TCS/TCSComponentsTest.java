/*
 * Drives the TCS components only through CORBA references served by one AcsContainer, which is
 * started once for the whole class from a map of component names to helper class names. Components
 * are activated on their first request and stay active until their request count falls back to
 * zero, so a component's state carries from one test to the next unless a test releases it.
 * HookedDevice records each lifecycle hook and exposes its newest instance, which lets a test
 * check the Java object behind a remote reference, even after that object has been deactivated.
 */
package lanvalix.TCS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import alma.ACS.PropertyDesc;
import alma.MonitorErr.StopMonitoringProblemEx;
import alma.TMCDB.MonitorCollector;
import alma.TMCDB.MonitorCollectorHelper;
import alma.acs.component.ComponentLifecycle;
import alma.acs.container.AcsContainer;

import lanvalix.TCS.TCSControlDeviceImpl.TCSControlDeviceImpl;
import lanvalix.TCS.TCSHardwareControllerPackage.ControllerState;
import lanvalix.TCS.TCSHardwareDeviceImpl.TCSHardwareDeviceComponentHelper;
import lanvalix.TCS.TCSHardwareDeviceImpl.TCSHardwareDeviceImpl;
import lanvalix.TCS.TCSHardwareDevicePackage.tcshwState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The TCS components as a client holds them: through the container stand-in and their IDL references.
 */
public class TCSComponentsTest {

	/** A hardware device that records its hooks, deployed as HOOKED_HW */
	static class HookedDevice extends TCSHardwareDeviceImpl {
		/**
		 * Set by the constructor, so after each new activation of HOOKED_HW it holds that
		 * activation's object; read it right after getting the component.
		 */
		static HookedDevice last;
		/**
		 * Hook names in call order for this instance only; a reactivated device starts a new list.
		 */
		List<String> hooks = new ArrayList<String>();

		HookedDevice() {
			last = this;
		}

		protected void hwStartAction() { hooks.add("start"); }
		protected void hwConfigureAction() { hooks.add("configure"); }
		protected void hwInitializeAction() { hooks.add("initialize"); }
		protected void hwOperationalAction() { hooks.add("operational"); }
		protected void hwStopAction() { hooks.add("stop"); }
	}

	/**
	 * Must be public with a public Logger constructor, because the container builds helpers
	 * reflectively through getConstructor(Logger.class).newInstance.
	 */
	public static class HookedHelper extends TCSHardwareDeviceComponentHelper {
		public HookedHelper(Logger containerLogger) {
			super(containerLogger);
		}

		/**
		 * Only the implementation is swapped; the tie class and operations interface come from the
		 * parent helper, so HookedDevice is served as a TCSHardwareDevice.
		 */
		protected ComponentLifecycle _createComponentImpl() {
			return new HookedDevice();
		}
	}

	/**
	 * Shared by every test and never rebuilt, so components activated in one test stay active for
	 * later ones.
	 */
	static AcsContainer container;

	@BeforeClass
	public static void startContainer() throws Exception {
		Map<String, String> deployment = new HashMap<String, String>();
		deployment.put("TCS_CONTROL", "lanvalix.TCS.TCSControlDeviceImpl.TCSControlDeviceComponentHelper");
		deployment.put("TCS_HW", "lanvalix.TCS.TCSHardwareDeviceImpl.TCSHardwareDeviceComponentHelper");
		deployment.put("TCS_CONTROLLER", "lanvalix.TCS.TCSHardwareControllerImpl.TCSHardwareControllerComponentHelper");
		deployment.put("TEST_HW", "lanvalix.TCS.testHwDeviceImpl.testHwDeviceComponentHelper");
		deployment.put("MONITOR_COLLECTOR_TEST", "alma.TMCDB.MonitorCollectorImpl.MonitorCollectorComponentHelper");
		// getName gives the binary name with a dollar sign before HookedHelper, which is the form
		// Class.forName needs for a nested class.
		deployment.put("HOOKED_HW", HookedHelper.class.getName());
		// Starts the ORB and root POA only; no component exists until its first getComponent.
		container = new AcsContainer(deployment);
	}

	/**
	 * Each call adds one request to the component's count in the container.
	 */
	static TCSHardwareDevice hardwareDevice(String name) throws Exception {
		return TCSHardwareDeviceHelper.narrow(container.getComponent(name));
	}

	@Test
	public void containerServesEachComponentThroughItsHelper() throws Exception {
		// name() comes from the component's ContainerServices, so it equals the deployment key.
		assertEquals("TCS_CONTROL", TCSControlDeviceHelper.narrow(container.getComponent("TCS_CONTROL")).name());
		assertEquals("43", hardwareDevice("TCS_HW").getSerialNumber());
		assertEquals("TCS_CONTROLLER", TCSHardwareControllerHelper.narrow(container.getComponent("TCS_CONTROLLER")).name());
		assertEquals("TEST_HW", testHwDeviceHelper.narrow(container.getComponent("TEST_HW")).name());
	}

	@Test
	public void controlDeviceKnowsItsName() throws Exception {
		TCSControlDevice control = TCSControlDeviceHelper.narrow(container.getComponent("TCS_CONTROL"));
		assertEquals("TCS_CONTROL", control.getDeviceReferenceName());
	}

	@Test
	public void subdevicesAreKeptThenReleased() throws Exception {
		TCSControlDevice control = TCSControlDeviceHelper.narrow(container.getComponent("TCS_CONTROL"));
		control.createSubdevices(new TCSDeviceConfig("HOOKED_HW"), "TCS_CONTROL");
		control.createSubdevices(new TCSDeviceConfig(""), "TCS_CONTROL");
		control.createSubdevices(new TCSDeviceConfig("NOT_DEPLOYED"), "TCS_CONTROL");
		// The static list is read directly, which works because the container runs components in
		// the test's own JVM.
		assertEquals(1, TCSControlDeviceImpl.m_deviceList.size());
		assertEquals("NOT_DEPLOYED", control.getErrorMessage());
		// Clearing this error matters because subdeviceOfAnotherTypeIsInError expects an empty
		// message at its start.
		control.clearSubdeviceError("NOT_DEPLOYED");
		assertEquals("HOOKED_HW", control.getSubdeviceName("HOOKED_HW"));
		// With a single entry, this is the HOOKED_HW reference; START comes from its activation.
		TCSHardwareDevice hooked = TCSHardwareDeviceHelper.narrow(TCSControlDeviceImpl.m_deviceList.values().iterator().next());
		assertEquals(tcshwState.START, hooked.getHwState());

		control.releaseSubdevices();
		assertTrue(TCSControlDeviceImpl.m_deviceList.isEmpty());
		// Reads the Java object rather than a reference, since the released device may already be
		// deactivated.
		assertEquals(tcshwState.STOP, HookedDevice.last.getHwState());
	}

	@Test
	public void subdeviceOfAnotherTypeIsInError() throws Exception {
		TCSControlDevice control = TCSControlDeviceHelper.narrow(container.getComponent("TCS_CONTROL"));
		assertEquals("", control.getErrorMessage());
		// The collector is deployed but is not a TCSHardwareDevice, so adding it as a subdevice
		// puts the control device in error.
		control.createSubdevices(new TCSDeviceConfig("MONITOR_COLLECTOR_TEST"), "TCS_CONTROL");
		assertTrue(control.inErrorState());
		assertEquals("MONITOR_COLLECTOR_TEST", control.getErrorMessage());
		control.clearSubdeviceError("MONITOR_COLLECTOR_TEST");
		assertFalse(control.inErrorState());
		assertEquals("", control.getErrorMessage());
	}

	@Test
	public void transitionsSetTheStateAndCallTheirHooks() throws Exception {
		// The hook list below begins with "start", so this must be a fresh activation whose start
		// hook ran during activation.
		TCSHardwareDevice device = hardwareDevice("HOOKED_HW");
		HookedDevice impl = HookedDevice.last;
		device.tcshwConfigure();
		assertEquals(tcshwState.CONFIGURE, device.getHwState());
		device.tcshwInitialize();
		assertEquals(tcshwState.INIZIALIZE, device.getHwState());
		device.tcshwOperational();
		assertEquals(tcshwState.Operational, device.getHwState());
		device.tcshwStop();
		assertEquals(tcshwState.STOP, device.getHwState());
		device.tcshwStart();
		assertEquals(tcshwState.START, device.getHwState());
		assertEquals(Arrays.asList("start", "configure", "initialize", "operational", "stop", "start"), impl.hooks);
		// Drops the one request to zero, so cleanUp runs and the next test gets a new
		// HookedDevice.
		container.releaseComponent("HOOKED_HW");
	}

	@Test
	public void monitoringOnOffAndOnAgainThenOffAtCleanUp() throws Exception {
		TCSHardwareDevice device = hardwareDevice("HOOKED_HW");
		// A serial number is set before monitoring because the collector rejects registration with
		// an empty serial number.
		device.setSerialNumber("SN-7");
		device.monitoringOn();
		assertTrue(device.isMonitoring());
		device.monitoringOff();
		assertFalse(device.isMonitoring());
		device.monitoringOn();
		assertTrue(device.isMonitoring());
		container.releaseComponent("HOOKED_HW");
		// The container keeps one instance per name, so this is the same collector the device
		// registered with.
		MonitorCollector collector = MonitorCollectorHelper.narrow(container.getComponent("MONITOR_COLLECTOR_TEST"));
		try {
			// The collector throws here for a name it has no registration for, so reaching fail
			// means cleanUp left HOOKED_HW registered.
			collector.stopMonitoring("HOOKED_HW");
			fail("HOOKED_HW is still registered after its cleanUp");
		} catch (StopMonitoringProblemEx expected) {
		}
	}

	@Test
	public void monitoringStaysOffWithoutCollectorOrSerialNumber() throws Exception {
		// narrow accepts the controller reference as a TCSHardwareDevice; its serial number and
		// collector settings then persist for later tests.
		TCSHardwareDevice device = hardwareDevice("TCS_CONTROLLER");
		device.monitoringOff();
		assertFalse(device.isMonitoring());
		// An empty serial number cannot be registered, so monitoring must stay off.
		device.setSerialNumber("");
		device.monitoringOn();
		assertFalse(device.isMonitoring());
		device.setSerialNumber("SN-8");
		// The container has no component of this name; monitoringOn still returns normally, with
		// monitoring off.
		device.setMonitoringCollectorName("NO_SUCH_COLLECTOR");
		device.monitoringOn();
		assertFalse(device.isMonitoring());
	}

	@Test
	public void controllerStateFollowsOperationalAndShutdown() throws Exception {
		TCSHardwareController controller = TCSHardwareControllerHelper.narrow(container.getComponent("TCS_CONTROLLER"));
		// Expects SHUTDOWN on entry, which holds while no test leaves the controller operational;
		// this test ends by shutting it down again.
		assertEquals(ControllerState.SHUTDOWN, controller.getState());
		controller.controllerOperational();
		assertEquals(ControllerState.OPERATIONAL, controller.getState());
		assertEquals(tcshwState.Operational, controller.getHwState());
		controller.controllerShutdown();
		assertEquals(ControllerState.SHUTDOWN, controller.getState());
		assertEquals(tcshwState.STOP, controller.getHwState());
	}

	@Test
	public void testHwDeviceHasItsPowerStatusProperty() throws Exception {
		testHwDevice device = testHwDeviceHelper.narrow(container.getComponent("TEST_HW"));
		// Properties add themselves to their component's descriptor when constructed, so a length
		// of one means powerStatus is the device's only property.
		assertEquals(0.0, device.powerStatus().get_sync(), 0.0);
		PropertyDesc[] properties = device.descriptor().properties;
		assertEquals(1, properties.length);
		assertEquals("powerStatus", properties[0].name);
	}
}
