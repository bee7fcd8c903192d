package entity;

/**
 * One cell of the album grid: a file of one day, or a padding cell (no path) that fills the day's
 * last row.
 */
public class AlbumItem {
    public String path;
    public String date;
    public boolean selected;
    public boolean firstInGroup;

    public AlbumItem(String path, String date, boolean selected) {
        this.path = path;
        this.date = date;
        this.selected = selected;
    }

    public AlbumItem(String date) {
        this.date = date;
    }
}
