/*
 * Carries a boxed Integer payload, which may be null, on top of the GenericPlaceholder<Integer>
 * base.
 */
package com.norleria.butler.common.event;

import com.norleria.butler.base.GenericPlaceholder;

public class IntegerEvent extends GenericPlaceholder<Integer> {
    public Integer value;
    public IntegerEvent(Integer number){
        this.value = number;
    }
}
