package com.norleria.butler;

/**
 * The attribute sets the app's custom views read (declared in values/attrs_common.xml).
 */
public final class AppAttrs {

    private AppAttrs() {
    }

    public static final class Styleables {
        public static final int[] CountDownView = R.styleable.CountDownView;
        public static final int[] CountDownTimerView = R.styleable.CountDownTimerView;
        public static final int[] CirclePointView = R.styleable.CirclePointView;
        public static final int[] CircleRing = R.styleable.CircleRing;
        public static final int[] CitySelectionSideBar = R.styleable.CitySelectionSideBar;
        public static final int[] IndicatorLines = R.styleable.IndicatorLines;
        public static final int[] MaxHeightView = R.styleable.MaxHeightView;

        private Styleables() {
        }
    }

    public static final class Styleable {
        public static final int[] Emojicon = R.styleable.Emojicon;

        private Styleable() {
        }
    }
}
