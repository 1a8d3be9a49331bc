package alma.JavaContainerError.wrappers;

/**
 * Stand-in for the framework's exception of a failed container services call.
 */
public class AcsJContainerServicesEx extends Exception {

	public AcsJContainerServicesEx(String message) {
		super(message);
	}
}
