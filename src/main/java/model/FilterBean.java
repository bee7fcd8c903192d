/*
 * Plain holder of a filter's name, colour string and selected flag; all fields are public and
 * mutable.
 */
package model;

public class FilterBean {
    public String name;
    public String color;
    public boolean selected;

    public FilterBean(String name, String color, boolean selected) {
        this.name = name;
        this.color = color;
        this.selected = selected;
    }
}
