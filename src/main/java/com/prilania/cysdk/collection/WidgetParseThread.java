/*
 * Runs on its own thread to parse a JSON description of web elements, received through the JS
 * bridge, into ViewEvent objects with screen rectangles. It then passes them to the circle
 * manager's node handler. Each element's page coordinates are scaled, shifted to the host view's
 * screen position and clipped to that view's visible area.
 */
package com.prilania.cysdk.collection;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.prilania.cysdk.event.EventInfo;
import com.prilania.cysdk.circle.CircleManager;
import com.prilania.cysdk.circle.ScreenUtils;
import com.prilania.cysdk.util.StringUtils;

public class WidgetParseThread extends Thread {
    private String json;
    private VdsJsHelper.JsBridge bridge;

    public WidgetParseThread(String json, VdsJsHelper.JsBridge bridge) {
        this.json = json;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (StringUtils.isEmpty(json)) {
            return;
        }
        // Stays null if parsing fails before the list is made or the host view is gone, and then
        // nothing is handed on.
        ArrayList<ViewEvent> events = null;
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray views = obj.getJSONArray("viewArray");
            View root = bridge.host.getWeakRef().get();
            if (root == null) {
                return;
            }
            // The list exists before the remaining getString calls run, so a missing key or a bad
            // number after this point still hands on an empty or partial list.
            events = new ArrayList<>(views.length());
            String host = obj.getString("host");
            String url = obj.getString("url");
            String widget = obj.getString("widgets");
            String textContain = obj.getString("isContainText");
            String limitID = obj.getString("limitedTextID");
            String text = StringUtils.clean(StringUtils.unescape(obj.getString("text")));
            int[] loc = new int[2];
            root.getLocationOnScreen(loc);
            Rect rootRect = new Rect();
            root.getGlobalVisibleRect(rootRect);
            for (int i = 0; i < views.length(); i++) {
                JSONObject objView = views.getJSONObject(i);
                ViewEvent event = new ViewEvent();
                // Only the first element carries the widgets value, the text and the text flags.
                if (i == 0) {
                    event.widgets = widget;
                    event.containsText = "1".equals(textContain);
                    event.limitedTextId = limitID;
                    event.text = text;
                    event.displayText = text;
                }
                event.isWeb = true;
                EventInfo info = new EventInfo();
                info.host = host;
                info.url = url;
                info.heightValue = objView.optString("h", null);
                info.nodeType = objView.optString("nodeType", null);
                event.webInfo = info;
                event.view = root;
                event.nodeId = objView.optString("ID", "");
                event.path = objView.optString("path", "");
                event.elementId = objView.optString("ID", "");
                // optString returns an empty string for a missing key, so parseFloat throws and
                // parsing stops there.
                float x = Float.parseFloat(objView.optString("x"));
                float y = Float.parseFloat(objView.optString("y"));
                float width = Float.parseFloat(objView.optString("w"));
                float height = Float.parseFloat(objView.optString("h"));
                // Left and top are truncated, while width and height are rounded. Example: scale
                // 2, x 10.3, y 5, w 100.2 and h 20 give left 20, top 10, right 220 and bottom 50.
                int left = (int) (x * ScreenUtils.getScale());
                int top = (int) (y * ScreenUtils.getScale());
                event.rect = new Rect(left,
                        top,
                        (int) (width * ScreenUtils.getScale() + 0.5) + left,
                        (int) (height * ScreenUtils.getScale() + 0.5) + top);

                event.rect.offset(loc[0], loc[1]);
                // As Rect.intersect defines, a rectangle that lies wholly outside the visible area
                // is left unchanged rather than emptied.
                event.rect.intersect(rootRect);
                events.add(event);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        if (events == null) {
            return;
        }
        if (CircleManager.getInstance() != null && CircleManager.getInstance().getNodeHandler() != null) {
            CircleManager.getInstance().getNodeHandler().handleNodes(events);
        }
    }
}
