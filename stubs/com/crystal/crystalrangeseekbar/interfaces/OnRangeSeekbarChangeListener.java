/*
 * Stand-in for the crystalrangeseekbar library, which no registry here serves: the listener its
 * range slider tells of a new range.
 */
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {

    void valueChanged(Number minValue, Number maxValue);
}
