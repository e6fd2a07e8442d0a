/*
 * Stand-in for the ad library's exception (com.smaato.soma), thrown when no banner can be had.
 */
package com.smaato.soma;

public class SynchronizationException extends Exception {
}
