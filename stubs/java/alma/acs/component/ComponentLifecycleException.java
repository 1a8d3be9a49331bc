package alma.acs.component;

/**
 * Stand-in for the framework's exception of a failed component lifecycle call.
 */
public class ComponentLifecycleException extends Exception {
}
