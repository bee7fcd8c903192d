/*
 * Holds one album's display name, cover and folder path; the constructor sets all three and only
 * getters read them, so an instance never changes.
 */
package flc.ast.bean;

public class MyAlbumBean {
    private String name;
    private String cover;
    private String albumPath;

    public MyAlbumBean(String name, String cover, String albumPath) {
        this.name = name;
        this.cover = cover;
        this.albumPath = albumPath;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getAlbumPath() {
        return albumPath;
    }
}
