// Stand-in for FlycoAnimation: an enter animation (a dialog's show animation); plain, see BaseAnimatorSet.
package com.flyco.a.a;

import com.flyco.a.BaseAnimatorSet;

public class a extends BaseAnimatorSet {
}
