package com.prilania.cysdk.collection;

import com.prilania.cysdk.circle.CircleManager;

/**
 * Passes the elements a web page reports under the pointer to the circling editor, if one is
 * connected.
 */
public class HoverNodesTask implements Runnable {
    private final String json;

    public HoverNodesTask(String json) {
        this.json = json;
    }

    @Override
    public void run() {
        CircleManager.NodeHandler handler = CircleManager.getInstance().getNodeHandler();
        if (handler != null) {
            handler.hoverNodes(json);
        }
    }
}
