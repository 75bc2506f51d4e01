// Stand-in for FlycoAnimation's BounceTopEnter: an enter animation (a dialog's show animation); plain, see BaseAnimatorSet.
package com.flyco.animation.BounceEnter;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
}
