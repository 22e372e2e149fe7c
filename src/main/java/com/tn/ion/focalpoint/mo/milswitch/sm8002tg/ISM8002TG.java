/*
 * Memberless marker interface over ISwitch, implemented by this switch and its port managers.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg;

import com.tn.ion.focalpoint.mo.ISwitch;

public interface ISM8002TG extends ISwitch{
}
