/*
 * Turns nested Maps and Lists into org.json objects and arrays, and returns other values
 * unchanged. Each level is written with a JSONStringer and parsed back, and child values are
 * converted first. Any exception is caught, and the exception's message is returned in place of a
 * JSON value.
 */
package matrix.sdk.count;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

class JsonConverter {

    static Object toJson(Object object) {
        Object back = null;
        try {
            if (object instanceof Map) {
                // Keys are cast to String, so a non-String key throws; that is caught below and
                // the message is returned.
                Iterator iter = ((Map) object).entrySet().iterator();
                JSONStringer stringer = new JSONStringer().object();
                Map.Entry entry;
                while (iter.hasNext()) {
                    entry = (Map.Entry) iter.next();
                    // Recursion means a map nested in a map becomes a JSONObject inside the outer
                    // object.
                    stringer.key((String) entry.getKey()).value(toJson(entry.getValue()));
                }
                back = new JSONObject(new JSONTokener(stringer.endObject().toString()));
            } else if (object instanceof List) {
                List list = (List) object;
                JSONStringer stringer = new JSONStringer().array();
                for (int i = 0; i < list.size(); i++) {
                    stringer.value(toJson(list.get(i)));
                }
                back = new JSONArray(new JSONTokener(stringer.endArray().toString()));
            } else {
                back = object;
            }
        } catch (Exception e) {
            // Callers get a String (or null) here instead of a JSONObject or JSONArray, and no
            // exception is thrown.
            back = e.getMessage();
        }
        return back;
    }

}
