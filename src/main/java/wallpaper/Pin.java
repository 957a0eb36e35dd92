/*
 * Immutable value object for one pin.
 */
package wallpaper;

/**
 * One pin of a board: its image and the name shown under it.
 */
public class Pin {
    /**
     * The only field that FavoriteStore compares, both to skip duplicates and to remove a
     * favourite.
     */
    private final int id;
    private final String imgUrl;
    private final String name;

    public Pin(int id, String imgUrl, String name) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }
}
