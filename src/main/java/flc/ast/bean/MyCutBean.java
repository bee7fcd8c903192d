/*
 * Holds one option's name, two icon ints and a selection flag; the name and icons are fixed at
 * construction, while setSelect can flip the flag at any time.
 */
package flc.ast.bean;

/**
 * One option of CutAdapter: a name with its normal and selected icons.
 */
public class MyCutBean {

    private String name;
    private int img;
    private int selectImg;
    private boolean select;

    public MyCutBean(String name, int img, int selectImg, boolean select) {
        this.name = name;
        this.img = img;
        this.selectImg = selectImg;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public int getSelectImg() {
        return selectImg;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
