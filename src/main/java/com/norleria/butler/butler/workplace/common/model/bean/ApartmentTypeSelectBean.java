package com.norleria.butler.butler.workplace.common.model.bean;

/**
 * One apartment type of the type picker and whether it is the chosen one.
 */
public class ApartmentTypeSelectBean {
    public String typeName;
    public boolean isSelected;

    public ApartmentTypeSelectBean(String typeName, boolean isSelected) {
        this.typeName = typeName;
        this.isSelected = isSelected;
    }
}
