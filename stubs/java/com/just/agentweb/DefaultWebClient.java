/*
 * Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served here): only its OpenOtherPageWays,
 * which AgentWeb.CommonBuilder.setOpenOtherPageWays takes.
 */
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays { ASK }
}
