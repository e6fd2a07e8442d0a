/*
 * Stand-in for the ad library's callback interface (com.smaato.soma), which the MIDlet implements.
 */
package com.smaato.soma;

public interface SomaActionCallback {
}
