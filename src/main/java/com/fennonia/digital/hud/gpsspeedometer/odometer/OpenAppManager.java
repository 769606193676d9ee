/*
 * Declares an empty class with no members or behavior.
 */
package com.fennonia.digital.hud.gpsspeedometer.odometer;

public class OpenAppManager {
}
