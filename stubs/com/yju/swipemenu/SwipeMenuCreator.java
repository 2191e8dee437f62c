// Stand-in for SwipeMenuListView (com.yju.swipemenu) SwipeMenuCreator, which no registry serves: fills the menu
// of each list row.
package com.yju.swipemenu;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
