package flc.ast.bean;

/**
 * One video filter: its name and its tint colour as "#RRGGBB".
 */
public class MyVideoFilterBean {

    private String name;
    private String filterId;

    public MyVideoFilterBean(String name, String filterId) {
        this.name = name;
        this.filterId = filterId;
    }

    public String getName() {
        return name;
    }

    public String getFilterId() {
        return filterId;
    }
}
