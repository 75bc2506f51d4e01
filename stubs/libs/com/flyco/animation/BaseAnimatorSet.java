// Stand-in for FlycoAnimation's BaseAnimatorSet: the common type of the dialog show/dismiss animations. The dialogs
// here take an animation but show and dismiss without one.
package com.flyco.animation;

public abstract class BaseAnimatorSet {
}
