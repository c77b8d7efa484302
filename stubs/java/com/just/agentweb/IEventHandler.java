/*
 * Stand-in for AgentWeb's IEventHandler (com.just.agentweb, not served here): the screen's key handling, to which
 * AgentWeb.handleKeyEvent hands the keys.
 */
package com.just.agentweb;

import android.view.KeyEvent;

public interface IEventHandler {

    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean back();
}
