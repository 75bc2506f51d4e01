// Stand-in for FlycoAnimation: an exit animation (a dialog's dismiss animation); plain, see BaseAnimatorSet.
package com.flyco.a.c;

import com.flyco.a.BaseAnimatorSet;

public class a extends BaseAnimatorSet {
}
