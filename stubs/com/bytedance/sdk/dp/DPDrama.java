// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// a drama (series) of the stand-in's catalogue, with the episode index it refers to.
package com.bytedance.sdk.dp;

public class DPDrama {

    public long id;
    public int index;
    public String title;
    public String coverImage;
    public int total;

    DPDrama(long id, int index, String title, String coverImage, int total) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.coverImage = coverImage;
        this.total = total;
    }

    /** This drama at episode {@code index}. */
    DPDrama at(int index) {
        return new DPDrama(id, index, title, coverImage, total);
    }

    @Override
    public String toString() {
        return "DPDrama{id=" + id + ", index=" + index + ", title='" + title + "', total=" + total + "}";
    }
}
