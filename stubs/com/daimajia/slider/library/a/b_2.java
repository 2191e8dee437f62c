// Stand-in for AndroidImageSlider (com.daimajia.slider.library.Animations) DescriptionAnimation under its obfuscated
// name a.b_2: the animation of a slide's description line; here the description simply stays shown.
package com.daimajia.slider.library.a;

public class b_2 {
}
