/*
 * Defines an activity whose whole behaviour is inherited unchanged from Capacitor's
 * BridgeActivity.
 */
package com.aldeza.netpulse;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
