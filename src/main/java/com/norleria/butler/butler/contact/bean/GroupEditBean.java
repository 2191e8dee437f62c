/*
 * A list of city entries, each with a zip, name, label, pinyin and a checked flag. Both classes
 * implement Serializable, because serializing the outer object also serializes every CitysBean in
 * the list.
 */
package com.norleria.butler.butler.contact.bean;

import java.io.Serializable;
import java.util.List;

public class GroupEditBean implements Serializable {
    public List<CitysBean> citys;

    public static class CitysBean implements Serializable {
      public String zip;
      public String name;
      public String label;
      public String pinyin;

      public boolean isChecked;
    }
}
