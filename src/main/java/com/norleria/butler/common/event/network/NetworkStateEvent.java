package com.norleria.butler.common.event.network;

/**
 * The network changed: state 0 means connected, 1 not connected.
 */
public class NetworkStateEvent {

    public int state;
}
