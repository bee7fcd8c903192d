package title;

/**
 * One look of MyTitleView; -1 marks an unset id or colour.
 */
public class TitleState {
    public int backResId = -1;
    public int leftResId = -1;
    public int titleResId = -1;
    public int rightResId = -1;
    public int leftTitleColor = -1;
    public int titleColor = -1;
    public int rightTitleColor = -1;
    public int backgroundColor = -1;
    public String leftTitle;
    public String title;
    public String rightTitle;
}
