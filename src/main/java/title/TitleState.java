package title;

/**
 * One look of MyTitleView; -1 marks an unset id, null an unset colour (a colour int).
 */
public class TitleState {
    public int backResId = -1;
    public int leftResId = -1;
    public int titleResId = -1;
    public int rightResId = -1;
    public Integer leftTitleColor;
    public Integer titleColor;
    public Integer rightTitleColor;
    public Integer backgroundColor;
    public String leftTitle;
    public String title;
    public String rightTitle;
}
