// Stand-in for FlycoAnimation's SlideBottomEnter: an enter animation (a dialog's show animation); plain, see BaseAnimatorSet.
package com.flyco.animation.SlideEnter;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomEnter extends BaseAnimatorSet {
}
