/*
 * Activity with no code of its own; Capacitor's BridgeActivity supplies all its behaviour.
 */
package com.gardazo.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
