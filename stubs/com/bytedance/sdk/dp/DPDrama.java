// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// a drama (series) with the episode index it refers to.
package com.bytedance.sdk.dp;

public class DPDrama {

    public long id;
    public int index;
    public String title;

    DPDrama(long id, int index, String title) {
        this.id = id;
        this.index = index;
        this.title = title;
    }

    @Override
    public String toString() {
        return "DPDrama{id=" + id + ", index=" + index + ", title='" + title + "'}";
    }
}
