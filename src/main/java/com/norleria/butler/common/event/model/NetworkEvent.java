package com.norleria.butler.common.event.model;

import com.norleria.butler.common.event.network.NetworkStateEvent;

/**
 * What the connectivity receiver posts; subscribers of NetworkStateEvent get it too.
 */
public class NetworkEvent extends NetworkStateEvent {

    /**
     * The connections seen, e.g. "WIFI: OK -> ".
     */
    public String message;

    public NetworkEvent(String message, boolean noConnection) {
        this.message = message;
        this.state = noConnection ? 1 : 0;
    }
}
