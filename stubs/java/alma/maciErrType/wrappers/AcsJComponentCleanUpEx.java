package alma.maciErrType.wrappers;

/**
 * Stand-in for the framework's exception of a failed component clean-up.
 */
public class AcsJComponentCleanUpEx extends Exception {
}
