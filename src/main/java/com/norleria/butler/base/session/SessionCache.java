package com.norleria.butler.base.session;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages sent in parts: for each message id, the parts not yet confirmed and the part count.
 */
public class SessionCache {

    public static final Map<String, List<Integer>> listCache = new HashMap<>();

    public static final Map<String, Integer> countCache = new HashMap<>();
}
