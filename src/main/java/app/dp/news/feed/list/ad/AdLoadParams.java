package app.dp.news.feed.list.ad;

/** Which ad slot a list asks for, for which owner and channel, at which size (dp). */
public class AdLoadParams {
    public final String scene;
    public String codeId;
    public int ownerHash;
    public String category;
    public int width;
    public int height;

    private AdLoadParams(String scene) {
        this.scene = scene;
    }

    public static AdLoadParams obtain(String scene) {
        return new AdLoadParams(scene);
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setOwnerHash(int ownerHash) {
        this.ownerHash = ownerHash;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getAdId() {
        return codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    /** Which of the owner's ads of the slot (0 for the first). */
    public int offset;

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
