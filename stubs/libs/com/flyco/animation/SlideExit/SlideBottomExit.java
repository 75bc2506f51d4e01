// Stand-in for FlycoAnimation's SlideBottomExit: an exit animation (a dialog's dismiss animation); plain, see BaseAnimatorSet.
package com.flyco.animation.SlideExit;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
}
