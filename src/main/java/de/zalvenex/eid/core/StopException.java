package de.zalvenex.eid.core;

/**
 * Thrown when the process was stopped; CoreProcessRunnable turns it into callStopped().
 */
public class StopException extends Exception {
  private static final long serialVersionUID = 1L;
}
