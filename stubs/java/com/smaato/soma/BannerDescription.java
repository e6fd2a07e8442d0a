/*
 * Stand-in for the ad library's banner description (com.smaato.soma); the app only passes it on.
 */
package com.smaato.soma;

public class BannerDescription {
}
