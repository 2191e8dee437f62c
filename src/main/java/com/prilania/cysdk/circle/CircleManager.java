package com.prilania.cysdk.circle;

import com.prilania.cysdk.collection.ViewEvent;

import java.util.ArrayList;

/**
 * Element circling, where an editor connected to the app picks page elements to define events.
 * No editor is connected here, so there is no node handler and element lists are dropped.
 */
public class CircleManager {
    private static final CircleManager instance = new CircleManager();
    private NodeHandler nodeHandler;

    public interface NodeHandler {
        void handleNodes(ArrayList<ViewEvent> nodes);

        void hoverNodes(String json);
    }

    public static CircleManager getInstance() {
        return instance;
    }

    public NodeHandler getNodeHandler() {
        return nodeHandler;
    }

    /** Circling the app's own pages, not a web page opened for circling. */
    public boolean isApp() {
        return true;
    }
}
